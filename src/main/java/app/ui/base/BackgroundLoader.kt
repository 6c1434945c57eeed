package app.ui.base

import android.graphics.drawable.Drawable
import android.view.Window
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background work of an image theme: decodes the picture at the given size and sets it as the
 * window background. When it can't be loaded (or the theme names no picture), the plain theme
 * drawable held in [drawableRef] is set instead.
 */
fun BackgroundLoader(
    drawableRef: Ref.ObjectRef<Drawable?>,
    activity: BaseActivity<*>,
    url: String?,
    width: Int,
    height: Int,
    window: Window,
): suspend CoroutineScope.() -> Unit = {
    // A theme without a picture path keeps its plain drawable.
    val loaded = url != null && try {
        activity.loadBackground(url, width, height, window)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    if (!loaded && activity.canUpdateUi()) {
        withContext(Dispatchers.Main) {
            window.setBackgroundDrawable(drawableRef.element)
        }
    }
}
