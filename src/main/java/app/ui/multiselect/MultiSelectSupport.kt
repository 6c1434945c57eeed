package app.ui.multiselect

import app.model2.Song

/*
 * What the multi-select screen's observers ([MultiSongSelectedObserver], [ScrollOnAttachListener])
 * call on the screen and its view model.
 */

/** Whether every listed song is selected (see [SongSelectViewModel.isAllSelected]). */
fun SongSelectViewModel.isAllSelected(): Boolean = isAllSelected

/**
 * Marks the song the screen was opened with as selected in the newly listed [songs]: its copy in
 * the list (matched by songId) gets the check and joins the selection, unless it is already in it.
 */
fun SongSelectViewModel.markSongSelected(song: Song, songs: List<Song>) {
    val listed = songs.find { it.songId == song.songId } ?: return
    listed.isSelected = true
    if (selectedSongs.none { it.songId == listed.songId }) {
        selectedSongs.add(listed)
    }
    selectionChanged.postValue(true)
}

/** Lists [songs] on the screen: the view model's list changes and the screen's observer shows it. */
fun MultiSongSelectedFragment.setSongs(songs: List<Song>) {
    viewModel.songs.value = ArrayList(songs)
}
