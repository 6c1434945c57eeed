package app.config

import com.jalnetor.wave.audioplayer.smusicplayer.App

/**
 * App-wide settings read once from the packaged files.
 */
object AppConfig {
    /** The assets folder that holds the default song thumbnails. */
    const val DEFAULT_THUMBNAIL_DIR = "thumbnails"

    /**
     * Asset paths (relative to file:///android_asset/) of the default thumbnails; a song without a
     * cover gets one of them at random, stored with the song so it keeps the same one. Empty when
     * the app ships none, and callers then leave the song without a thumbnail.
     */
    val defaultThumbnails: List<String> by lazy {
        val names = try {
            App.appContext().assets.list(DEFAULT_THUMBNAIL_DIR)
        } catch (e: Exception) {
            null
        }
        names.orEmpty().sorted().map { "$DEFAULT_THUMBNAIL_DIR/$it" }
    }
}
