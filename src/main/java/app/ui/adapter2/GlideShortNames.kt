package app.ui.adapter2

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

// Glide request options under the short names the editor's thumbnail rows call.

/** diskCacheStrategy */
fun <T> RequestBuilder<T>.e(strategy: DiskCacheStrategy): RequestBuilder<T> = diskCacheStrategy(strategy)

/** Skips the memory cache, so an edited picture is read again. */
fun <T> RequestBuilder<T>.r(): RequestBuilder<T> = skipMemoryCache(true)
