/*
 * Loads an image from a URL with Glide, center-cropped to the given size, and sets it as the
 * window background.
 */
package app.ui.base

import android.view.Window
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseActivity<*>.loadBackground(
    url: String,
    width: Int,
    height: Int,
    window: Window
) {
    // get() blocks, so the caller must be off the main thread.
    val background = Glide.with(this@loadBackground).load(url).override(width, height).centerCrop().submit().get()
    if (canUpdateUi()) {
        withContext(Dispatchers.Main) {
            window.setBackgroundDrawable(background)
        }
    }
}
