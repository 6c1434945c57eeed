package app.onboarding

import com.bumptech.glide.RequestBuilder

/*
 * Glide request options under the short names the splash screen calls.
 */

/** Shows [resId] while the animation loads. */
fun <T> RequestBuilder<T>.f(resId: Int): RequestBuilder<T> = placeholder(resId)
