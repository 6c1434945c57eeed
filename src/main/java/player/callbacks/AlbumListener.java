package player.callbacks;

import app.model2.Album;

/**
 * Callback pair; each method is handed the Album the event concerns.
 */
public interface AlbumListener {
    /** The album itself was chosen: its detail screen opens. */
    void onAlbumOptionSelected(Album album);

    /** The album's option button was tapped: its option sheet opens. */
    void onAlbumClicked(Album album);

    /** A tap on an album row (app.adapter.MultiItemAdapter): the album is opened. */
    default void onClick(Album album) {
        onAlbumOptionSelected(album);
    }
}
