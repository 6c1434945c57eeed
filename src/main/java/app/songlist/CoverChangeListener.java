/*
 * Single-method callback that receives a FolderItem through onFolderSelected.
 */
package app.songlist;

import app.model2.FolderItem;

public interface CoverChangeListener {
    void onFolderSelected(FolderItem folderItem);
}
