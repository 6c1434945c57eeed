package app.media2

/**
 * Row of `playList_thumbnail` (wavez_media.db). Its key column playList_name holds the playlist's
 * id as text (SourceResolver).
 */
data class PlaylistCover(
    val playlistId: String?,
    val thumbnailPath: String?,
    val customPath: String?
) {
    val playListName: String? get() = playlistId
}
