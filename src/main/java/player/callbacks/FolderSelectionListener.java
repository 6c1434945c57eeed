package player.callbacks;

import app.model2.Folder;

/**
 * Callback pair; each method is handed the Folder the event concerns.
 */
public interface FolderSelectionListener {
    /** The folder's option button was tapped: its option sheet opens. */
    void showFolderOptions(Folder folder);

    /** The folder row was tapped: its song list opens. */
    void openFolderDetail(Folder folder);
}
