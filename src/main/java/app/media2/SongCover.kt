package app.media2

/**
 * Row of `song_thumbnail` (wavez_media.db): the default thumbnail picked for a song
 * ([thumbnailPath], an asset path) and the cover the user chose ([customPath], a file).
 */
data class SongCover(
    val songId: Long,
    val thumbnailPath: String?,
    val customPath: String?
) {
    /** The song's random default thumbnail, as Song.thumbUrlRandom names it. */
    val thumbUrlRandom: String get() = thumbnailPath ?: ""

    /** The user's cover, as Song.thumbUrl names it. */
    val thumbUrl: String get() = customPath ?: ""
}
