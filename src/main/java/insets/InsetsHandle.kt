package insets

import android.view.View
import android.view.WindowInsetsController

/**
 * Reaches the window insets of [view]: through [controller] when one is set (API 30 and up),
 * else through the view's window insets controller.
 */
class InsetsHandle(@JvmField val kind: Int, view: View?) {
    var view: View? = view

    var controller: WindowInsetsController? = null

    /** The controller to use: the one set, else the view's (API 30 and up), else null. */
    fun resolveController(): WindowInsetsController? {
        controller?.let { return it }
        val v = view ?: return null
        return if (android.os.Build.VERSION.SDK_INT >= 30) v.windowInsetsController else null
    }
}
