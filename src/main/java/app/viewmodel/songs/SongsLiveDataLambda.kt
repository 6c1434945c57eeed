package app.viewmodel.songs

import app.database.Playlist
import app.database.PlaylistEntry

/**
 * Overwrites albumSongsLiveData with whatever the repository returns for this playlist id.
 */
suspend fun SongViewModel.loadPlaylistSongs(selectedRecord: Playlist) {
    // gọi repo để lấy danh sách bài hát, cập nhật LiveData
    albumSongsLiveData.value = (songRepository.savePlayingList(selectedRecord.id) as PlaylistEntry?)?.songs
}
