package player.callbacks;

import app.model2.Song;

/**
 * Five track callbacks, each handed the Song it concerns.
 */
public interface SongActionListener {
    void onTrackAdded(Song song);

    void onTrackPlayed(Song song);

    void onTrackRemoved(Song song);

    void onTrackSelected(Song song);

    void onTrackUpdated(Song song);
}
