package player.callbacks;

import app.model2.Folder;

/**
 * Callback pair; each method is handed the Folder the event concerns.
 */
public interface FolderSelectionListener {
    void onVolumeChanged(Folder folder);

    void onVolumeMuted(Folder folder);
}
