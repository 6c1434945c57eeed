package encode

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import java.io.File

/** Glide's options for one load or encode. */
typealias EncodeOptions = Options

/** Writes a data stream to a cache file for Glide's disk cache. */
interface DataEncoder : Encoder<Any> {
    fun writeStreamToFile(data: Any, file: File, options: Options): Boolean

    override fun encode(data: Any, file: File, options: Options): Boolean = writeStreamToFile(data, file, options)
}
