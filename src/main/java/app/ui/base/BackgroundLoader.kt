package app.ui.base

import android.graphics.drawable.Drawable
import android.view.Window
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background work of an image theme: decodes the picture at the given size and sets it as the
 * window background. When it can't be loaded, the plain theme drawable held in [drawableRef]
 * is set instead.
 */
fun BackgroundLoader(
    drawableRef: Ref.ObjectRef<Drawable?>,
    activity: BaseActivity<*>,
    url: String,
    width: Int,
    height: Int,
    window: Window,
): suspend CoroutineScope.() -> Unit = {
    try {
        activity.loadBackground(url, width, height, window)
    } catch (e: Exception) {
        e.printStackTrace()
        if (activity.canUpdateUi()) {
            withContext(Dispatchers.Main) {
                window.setBackgroundDrawable(drawableRef.element)
            }
        }
    }
}
