package modelloader

import android.net.Uri
import com.bumptech.glide.load.data.e_2

/** Makes the data fetcher that opens one local Uri. */
interface UriFetcherFactory {
    fun buildFetcher(uri: Uri): e_2
}
