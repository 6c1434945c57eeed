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

    /** The option button of a folder row (app.adapter.MultiItemAdapter): the folder's option sheet. */
    default void onClick(Folder folder) {
        showFolderOptions(folder);
    }

    /** A tap on a folder row (adapter.ClickDispatcher kind 17): the folder is opened. */
    default void onFolderSelected(Folder folder) {
        openFolderDetail(folder);
    }

    /** The folder's songs are to be deleted from the device (confirmed by the user). */
    default void onFolderDeleteRequested(Folder folder) { }
}
