package app.main

import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.navigation.NavigationView

// The drawer-back state of a NavigationView that DrawerListenerAdapter kind 1 reads and resets; the
// view keeps these members private, so they are reached by reflection.

private fun NavigationView.field(name: String) =
    NavigationView::class.java.getDeclaredField(name).apply { isAccessible = true }

val NavigationView.drawerBackOrchestrator: MaterialBackOrchestrator
    get() = field("backOrchestrator").get(this) as MaterialBackOrchestrator

/** Material versions without the flag always animate the corner on back. */
val NavigationView.drawerCornerBackAnimationEnabled: Boolean
    get() = runCatching { field("drawerLayoutCornerSizeBackAnimationEnabled").getBoolean(this) }.getOrDefault(true)

var NavigationView.drawerCornerSize: Int
    get() = field("drawerLayoutCornerSize").getInt(this)
    set(value) = field("drawerLayoutCornerSize").setInt(this, value)

fun NavigationView.updateDrawerCornerSize(width: Int, height: Int) {
    NavigationView::class.java.getDeclaredMethod("maybeUpdateCornerSizeForDrawerLayout", Int::class.java, Int::class.java)
        .apply { isAccessible = true }
        .invoke(this, width, height)
}
