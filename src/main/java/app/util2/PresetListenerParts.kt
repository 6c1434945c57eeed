@file:JvmName("PresetListenerParts")

package app.util2

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.core.view.WindowInsetsCompat
import com.android.volley.Request
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import android.graphics.drawable.Drawable
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList

// Members that PresetListener's kinds call on library objects under their short names.

private val fieldCache = HashMap<String, Field>()

private fun field(owner: Class<*>, name: String): Field = synchronized(fieldCache) {
    fieldCache.getOrPut(owner.name + "#" + name) {
        owner.getDeclaredField(name).also { it.isAccessible = true }
    }
}

/** The top system-window inset in pixels. */
fun WindowInsetsCompat.getTopInset(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).top

/** The insets' implementation, which answers isConsumed(). */
val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = this

/** The last insets the coordinator layout was given (mLastInsets). */
var CoordinatorLayout.N: WindowInsetsCompat?
    get() = lastWindowInsets
    set(value) {
        field(CoordinatorLayout::class.java, "mLastInsets").set(this, value)
    }

/** Whether the coordinator layout draws its status bar background (mDrawStatusBarBackground). */
var CoordinatorLayout.O: Boolean
    get() = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) {
        field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)
    }

/** The last insets the app bar kept (lastInsets). */
var AppBarLayout.G: WindowInsetsCompat?
    get() = field(AppBarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) {
        field(AppBarLayout::class.java, "lastInsets").set(this, value)
    }

/** The app bar's status bar foreground. */
val AppBarLayout.V: Drawable?
    get() = statusBarForeground

/** The app bar's top system-window inset, 0 without kept insets. */
fun AppBarLayout.getTopInset(): Int = G?.getTopInset() ?: 0

/** The toolbar's action menu view (mMenuView). */
val Toolbar.c: ActionMenuView
    get() = field(Toolbar::class.java, "mMenuView").get(this) as ActionMenuView

/** The toolbar's menu host helper (mMenuHostHelper). */
val Toolbar.j0: MenuHostHelper
    get() = field(Toolbar::class.java, "mMenuHostHelper").get(this) as MenuHostHelper

/** The callback the toolbar's owner set on its menu (mMenuBuilderCallback). */
val Toolbar.r0: MenuBuilder.Callback?
    get() = field(Toolbar::class.java, "mMenuBuilderCallback").get(this) as MenuBuilder.Callback?

/**
 * The menu view as the holder of its presenter (mPresenter, package-private in appcompat): the
 * view itself while it has one, else null.
 */
val ActionMenuView.T: ActionMenuView?
    get() = if (field(ActionMenuView::class.java, "mPresenter").get(this) != null) this else null

/** Whether the presenter's overflow menu is showing. */
fun ActionMenuView.isOverflowShowing(): Boolean = isOverflowMenuShowing

/** The menu host's providers (mMenuProviders). */
@Suppress("UNCHECKED_CAST")
val MenuHostHelper.menuProviders: CopyOnWriteArrayList<MenuProvider>
    get() = field(MenuHostHelper::class.java, "mMenuProviders").get(this) as CopyOnWriteArrayList<MenuProvider>

/** The audio session id of the player. */
fun OpenSLMediaPlayer.d(): Int = audioSessionId

fun <T> Task<T>.failure(): Exception? = exception

fun <T> Task<T>.isCancelled(): Boolean = isCanceled

fun <T> Task<T>.result(): T = getResult()

/** The object a request's delivery state is guarded by. */
val Request<*>.lock: Any
    get() = this

/** Whether a response was delivered; setting it marks the request delivered. */
var Request<*>.responseDelivered: Boolean
    get() = hasHadResponseDelivered()
    set(value) {
        if (value) {
            markDelivered()
        }
    }

/** Kind 30: the OpenSL player context whose effects this factory makes (EffectController). */
val PresetListener.playerContext: Any?
    get() = target
