package app.viewmodel.songs

import androidx.lifecycle.viewModelScope
import app.playlist.SongComparator as EntryComparator
import app.database.PlaylistEntry
import kotlinx.coroutines.launch

/**
 * Rebuilds both groups from scratch each call; a null list leaves them empty and publishes an
 * empty result.
 */
suspend fun SongViewModel.filterSongs(songs: ArrayList<PlaylistEntry>?) {
    // xóa dữ liệu cũ
    favoriteSongs.clear()
    otherSongs.clear()

    // chỉ giữ các mục có isVisible bằng false
    val visibleSongs = ArrayList<PlaylistEntry>()
    // Keeps entries whose flag is exactly false; a null flag is excluded as well.
    songs?.forEach { if (it.playlist.isDefault == false) visibleSongs.add(it) }

    // phân loại yêu thích và không yêu thích
    for (song in visibleSongs) {
        if (song.playlist.isFavorite == true) favoriteSongs.add(song) else otherSongs.add(song)
    }

    // sắp xếp từng nhóm
    if (favoriteSongs.size > 1) favoriteSongs.sortWith(EntryComparator(6))
    if (otherSongs.size > 1) otherSongs.sortWith(EntryComparator(7))

    // gộp yêu thích + khác
    sortedSongsLiveData.value = favoriteSongs + otherSongs

    // sắp xếp lại danh sách theo tổng thời lượng
    viewModelScope.launch {
        // Runs after the first publish, so observers see the comparator-6/7 order first, then this
        // one replacing it.
        favoriteSongs.sortWith(SongComparator(this@filterSongs, 0))
        otherSongs.sortWith(SongComparator(this@filterSongs, 0))
        sortedSongsLiveData.value = favoriteSongs + otherSongs
    }
}
