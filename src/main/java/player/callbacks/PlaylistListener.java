/*
 * Callback interface whose three methods each receive the PlaylistEntry concerned.
 */
package player.callbacks;

import app.database.PlaylistEntry;

public interface PlaylistListener {
    void onImageCleared(PlaylistEntry entry);

    void onImageFailed(PlaylistEntry entry);

    void onImageLoaded(PlaylistEntry entry);
}
