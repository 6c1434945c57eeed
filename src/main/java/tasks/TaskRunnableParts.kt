package tasks

import actionbar.ToolbarActionBarImpl
import android.app.Activity
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.Window
import androidx.appcompat.graphics.drawable.DrawableContainerCompat
import androidx.appcompat.view.menu.MenuBuilder
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.view.GravityCompat
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.common.util.concurrent.ListenableFuture
import storage.RingtoneFragment
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Executor

// Members that TaskRunnable's kinds call on their targets under short names.

private val memberCache = HashMap<String, Any>()

private fun declaredField(owner: Class<*>, name: String): Field = synchronized(memberCache) {
    memberCache.getOrPut(owner.name + "#" + name) {
        owner.getDeclaredField(name).also { it.isAccessible = true }
    } as Field
}

private fun declaredMethod(owner: Class<*>, name: String, vararg types: Class<*>): Method = synchronized(memberCache) {
    memberCache.getOrPut(owner.name + "." + name) {
        owner.getDeclaredMethod(name, *types).also { it.isAccessible = true }
    } as Method
}

/** Kind 14: runs [listener] on [executor] once the future is done. */
fun <V> ListenableFuture<V>.f(listener: Runnable, executor: Executor) {
    addListener(listener, executor)
}

/** Kind 14: completes the future with [value]. */
fun <V> ResolvableFuture<V>.k(value: V): Boolean = set(value)

/** Kind 11: holds back the menu's change notifications while it is rebuilt. */
fun MenuBuilder.y() {
    stopDispatchingItemsChanged()
}

/** Kind 11: sends the held-back change notifications of the menu. */
fun MenuBuilder.x() {
    startDispatchingItemsChanged()
}

/** Kind 11: the window callback the action bar's menu is built by. */
val ToolbarActionBarImpl.f: Window.Callback
    get() = windowCallback

/** Kind 11: the menu of the action bar's toolbar. */
fun ToolbarActionBarImpl.z(): Menu = toolbar.menu

/** Kind 12: the drawer child whose horizontal gravity is [gravity] (3 left, 5 right), or null. */
fun DrawerLayout.f(gravity: Int): View? {
    val direction = layoutDirection
    val wanted = GravityCompat.getAbsoluteGravity(gravity, direction) and Gravity.HORIZONTAL_GRAVITY_MASK
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        val params = child.layoutParams as? DrawerLayout.LayoutParams ?: continue
        val childGravity = GravityCompat.getAbsoluteGravity(params.gravity, direction)
        if (childGravity and Gravity.HORIZONTAL_GRAVITY_MASK == wanted) {
            return child
        }
    }
    return null
}

/** Kind 12: the lock mode of [drawer]. */
fun DrawerLayout.i(drawer: View): Int = getDrawerLockMode(drawer)

/** Kind 12: closes [drawer], animated or at once. */
fun DrawerLayout.c(drawer: View, animate: Boolean) {
    closeDrawer(drawer, animate)
}

/** Kind 12: whether the children were sent a cancel for the touches in progress (mChildrenCanceledTouch). */
var DrawerLayout.R: Boolean
    get() = declaredField(DrawerLayout::class.java, "mChildrenCanceledTouch").getBoolean(this)
    set(value) {
        declaredField(DrawerLayout::class.java, "mChildrenCanceledTouch").setBoolean(this, value)
    }

/** Kind 12: whether the drawer is peeking (isPeeking). */
var DrawerLayout.LayoutParams.c: Boolean
    get() = declaredField(DrawerLayout.LayoutParams::class.java, "isPeeking").getBoolean(this)
    set(value) {
        declaredField(DrawerLayout.LayoutParams::class.java, "isPeeking").setBoolean(this, value)
    }

/** Kind 12: the drag helper's edge size in pixels. */
val ViewDragHelper.o: Int
    get() = edgeSize

/** Kind 12: slides [child] to ([left], [top]). */
fun ViewDragHelper.s(child: View, left: Int, top: Int): Boolean = smoothSlideViewTo(child, left, top)

/** Kind 13: one step of the container's enter/exit fade (animate). */
fun DrawableContainerCompat.a(schedule: Boolean) {
    declaredMethod(DrawableContainerCompat::class.java, "animate", Boolean::class.javaPrimitiveType!!)
        .invoke(this, schedule)
}

/** Kind 6: shows the interstitial over [activity]. */
fun InterstitialAd.b(activity: Activity) {
    show(activity)
}

/** Else-kind: the play position the ringtone sheet shows. */
val RingtoneFragment.progressLiveData: MutableLiveData<Any>
    get() = ringtoneLiveData

/** Else-kind: sets the live data's value (main thread). */
fun <T> MutableLiveData<T>.j(value: T) {
    setValue(value)
}
