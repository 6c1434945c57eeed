/*
 * Exposes private fields, and one private method, of AppCompat, AndroidX core and Material classes
 * as extension properties and a function under the fields' own names. fieldOf looks each field up
 * again on every access and makes it accessible; a name the class lacks throws
 * NoSuchFieldException at that access. Getters hand back the library's own objects, not copies.
 */
package ui.menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.BaseTransientBottomBar

// The library fields and methods that MenuDispatcher's copied library cases read by their own
// names; the libraries keep them package-private or private, so they are read here by reflection.

private fun fieldOf(type: Class<*>, name: String) =
    type.getDeclaredField(name).apply { isAccessible = true }

/**
 * Nullable cast: an unset callback reads as null instead of failing the cast.
 */
internal val ActionMenuView.mMenuBuilderCallback: MenuBuilder.Callback?
    get() = fieldOf(ActionMenuView::class.java, "mMenuBuilderCallback").get(this) as MenuBuilder.Callback?

internal val ActionMenuView.mOnMenuItemClickListener: ActionMenuView.OnMenuItemClickListener?
    get() = fieldOf(ActionMenuView::class.java, "mOnMenuItemClickListener")
        .get(this) as ActionMenuView.OnMenuItemClickListener?

internal val Toolbar.mMenuHostHelper: MenuHostHelper
    get() = fieldOf(Toolbar::class.java, "mMenuHostHelper").get(this) as MenuHostHelper

/**
 * Field.get returns the helper's own list, so adding or removing providers here changes what the
 * MenuHostHelper itself holds; the element type is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal val MenuHostHelper.mMenuProviders: MutableList<MenuProvider>
    get() = fieldOf(MenuHostHelper::class.java, "mMenuProviders").get(this) as MutableList<MenuProvider>

/**
 * Toolbar and ActionMenuView both have a field of this name; the two extensions coexist because
 * their receivers differ, and each looks the field up on its own class.
 */
internal val Toolbar.mOnMenuItemClickListener: Toolbar.OnMenuItemClickListener?
    get() = fieldOf(Toolbar::class.java, "mOnMenuItemClickListener").get(this) as Toolbar.OnMenuItemClickListener?

internal val NavigationBarView.selectedListener: NavigationBarView.OnItemSelectedListener?
    get() = fieldOf(NavigationBarView::class.java, "selectedListener")
        .get(this) as NavigationBarView.OnItemSelectedListener?

internal var BaseTransientBottomBar<*>.extraBottomMarginWindowInset: Int
    get() = fieldOf(BaseTransientBottomBar::class.java, "extraBottomMarginWindowInset").getInt(this)
    set(value) = fieldOf(BaseTransientBottomBar::class.java, "extraBottomMarginWindowInset").setInt(this, value)

/**
 * setInt writes the field directly; nothing is laid out again until updateMargins runs.
 */
internal var BaseTransientBottomBar<*>.extraLeftMarginWindowInset: Int
    get() = fieldOf(BaseTransientBottomBar::class.java, "extraLeftMarginWindowInset").getInt(this)
    set(value) = fieldOf(BaseTransientBottomBar::class.java, "extraLeftMarginWindowInset").setInt(this, value)

/**
 * Same pattern as the left inset: read with getInt and written with setInt on the declared field.
 */
internal var BaseTransientBottomBar<*>.extraRightMarginWindowInset: Int
    get() = fieldOf(BaseTransientBottomBar::class.java, "extraRightMarginWindowInset").getInt(this)
    set(value) = fieldOf(BaseTransientBottomBar::class.java, "extraRightMarginWindowInset").setInt(this, value)

internal fun BaseTransientBottomBar<*>.updateMargins() {
    // The method is looked up on BaseTransientBottomBar, not this::class, because
    // getDeclaredMethod only searches the class it is called on, and a subclass such as Snackbar
    // does not declare it.
    BaseTransientBottomBar::class.java.getDeclaredMethod("updateMargins")
        .apply { isAccessible = true }
        .invoke(this)
}

/**
 * The main fragment whose pager the bottom-navigation listener drives: BottomNavListener keeps it
 * in a private field; MenuDispatcher's navigation case switches that fragment's pager page.
 */
internal val app.main.BottomNavListener.fragment: app.main.MainFragment
    get() = fieldOf(app.main.BottomNavListener::class.java, "fragment").get(this) as app.main.MainFragment
