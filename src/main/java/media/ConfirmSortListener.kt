package media

import android.media.MediaMetadataRetriever

/** Points a [MediaMetadataRetriever] at the media held in [data]. */
interface ConfirmSortListener {
    fun setRetrieverDataSource(retriever: MediaMetadataRetriever, data: Any?)
}
