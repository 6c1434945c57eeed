package stream

import android.media.MediaExtractor

/** Points a [MediaExtractor] at the media held in [data]. */
interface StreamHandler {
    fun setExtractorDataSource(extractor: MediaExtractor, data: Any?)
}
