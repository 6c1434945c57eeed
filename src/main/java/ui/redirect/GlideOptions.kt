package ui.redirect

import com.bumptech.glide.RequestBuilder

/*
 * Glide request options under the short names the redirect dialog calls.
 */

/** Crops the picture to fill the view. */
fun <T> RequestBuilder<T>.b(): RequestBuilder<T> = centerCrop()

/** Shows [resId] when the picture can't be loaded. */
fun <T> RequestBuilder<T>.k(resId: Int): RequestBuilder<T> = error(resId)
