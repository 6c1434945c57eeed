package player.callbacks;

import app.model2.Artist;

/**
 * Callback pair; each method is handed the Artist the event concerns.
 */
public interface QueueListener {
    /** The artist itself was chosen: its detail screen opens. */
    void onArtistClick(Artist artist);

    /** The artist's option button was tapped: its option sheet opens. */
    void onOptionClick(Artist artist);
}
