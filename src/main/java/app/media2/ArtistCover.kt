package app.media2

/** Row of `artist_thumbnail` (wavez_media.db), keyed by the artist name. */
data class ArtistCover(
    val artistName: String?,
    val thumbnailPath: String?,
    val customPath: String?
)
