package app.media2

/** Row of `album_thumbnail` (wavez_media.db), keyed by the album name. */
data class AlbumCover(
    val albumName: String?,
    val thumbnailPath: String?,
    val customPath: String?
) {
    val album: String? get() = albumName
}
