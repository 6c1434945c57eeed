package cache

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import providers.ContextProvider

/**
 * The process-wide bitmap cache that DialogFactory.getImageCache builds once, as
 * ImageCache(0, ContextProvider(7, applicationContext)). Kind 0: an in-memory cache sized to an
 * eighth of the memory class of the context that the provider hands out.
 */
class ImageCache(@JvmField val kind: Int, @JvmField val provider: ContextProvider) {

    private val bitmaps: LruCache<String, Bitmap> by lazy {
        val manager = provider.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val megabytes = manager?.memoryClass ?: 16
        object : LruCache<String, Bitmap>(megabytes * 1024 * 1024 / 8) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }
    }

    fun get(key: String): Bitmap? = bitmaps.get(key)

    fun put(key: String, bitmap: Bitmap) {
        bitmaps.put(key, bitmap)
    }

    fun remove(key: String): Bitmap? = bitmaps.remove(key)

    fun clear() {
        bitmaps.evictAll()
    }
}
