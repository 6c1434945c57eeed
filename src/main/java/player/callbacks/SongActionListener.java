package player.callbacks;

import app.model2.Song;

/**
 * Five track callbacks, each handed the Song it concerns.
 */
public interface SongActionListener {
    default void onTrackAdded(Song song) { }

    default void onTrackPlayed(Song song) { }

    default void onTrackRemoved(Song song) { }

    default void onTrackSelected(Song song) { }

    default void onTrackUpdated(Song song) { }

    // The song row (app.songlist: ItemClickAction kind 9, SongActionClickListener, ItemClickListener,
    // ItemLongClickListener) reports these events. The screens name their handlers differently, so each
    // event hands on to the handler names the screens use for it; a screen overrides only the ones it needs.

    /** Row tapped: the tapped song becomes the playing one. */
    default void select(Song song) {
        onSongSelected(song);
        onTrackPlayed(song);
        playSongFromList(song);
        playSongFromAlbum(song);
    }

    /** Mode 0: the row that was playing is redrawn before the tapped row is selected. */
    default void deselect(Song song) { }

    /** Check box of the row (mode 0) tapped: the song's selection flips. */
    default void onSongClicked(Song song) {
        onSongToggle(song);
    }

    /** Cover of the row tapped in mode 0. */
    default void onSongClick(Song song) {
        onSongPlay(song);
        onSongPlayed(song);
    }

    /** Favourite icon tapped; Song.isFavorite already holds the new value. */
    default void onFavoriteChanged(Song song) {
        onSongFavorite(song);
        onSongFavoriteToggled(song);
        onSongFavoriteClick(song);
        onTrackSelected(song);
        postFavEvent(song);
        postFavSong(song);
    }

    /** Option button of the row tapped. */
    default void onSongMenuClick(Song song) {
        onSongMore(song);
        onSongMenu(song);
        onSongMenuClicked(song);
        showSongOptionsDialog(song);
        showSongDetail(song);
        showSongInfoDialog(song);
    }

    /** Row long-pressed. */
    default void onSongLongClick(Song song) {
        onSongLongPress(song);
    }

    // Handler names of the screens.
    default void onSongSelected(Song song) { }

    default void onSongToggle(Song song) { }

    default void onSongPlay(Song song) { }

    default void onSongPlayed(Song song) { }

    default void onSongFavorite(Song song) { }

    default void onSongFavoriteToggled(Song song) { }

    default void onSongFavoriteClick(Song song) { }

    default void onSongMore(Song song) { }

    default void onSongMenu(Song song) { }

    default void onSongMenuClicked(Song song) { }

    default void onSongLongPress(Song song) { }

    /** Row tapped: the screen's list becomes the queue and the song plays. */
    default void playSongFromList(Song song) { }

    default void playSongFromAlbum(Song song) { }

    /** Favourite icon tapped: the change is announced (FavSongEvent). */
    default void postFavEvent(Song song) { }

    default void postFavSong(Song song) { }

    /** Option button tapped: the song's option sheet opens. */
    default void showSongOptionsDialog(Song song) { }

    default void showSongDetail(Song song) { }

    /** Folder detail and search results: the song's option sheet opens. */
    default void showSongInfoDialog(Song song) { }

    /** Folder detail: the song was moved within its list. */
    default void onSongMoved(Song song) { }
}
