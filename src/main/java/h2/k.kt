package h2

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Glide's disk cache strategies under the short names the editor's thumbnail rows use
 * (`h2.k.b`: no disk cache, for pictures the user may change on disk).
 */
object k {
    @JvmField
    val b: DiskCacheStrategy = DiskCacheStrategy.NONE
}
