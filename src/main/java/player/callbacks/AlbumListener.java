package player.callbacks;

import app.model2.Album;

/**
 * Callback pair; each method is handed the Album the event concerns.
 */
public interface AlbumListener {
    void onPlaybackStarted(Album album);

    void onPlaybackStopped(Album album);
}
