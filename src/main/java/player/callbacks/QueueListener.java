package player.callbacks;

import app.model2.Artist;

/**
 * Callback pair; each method is handed the Artist the event concerns.
 */
public interface QueueListener {
    void onQueueChanged(Artist artist);

    void onQueueSaved(Artist artist);
}
