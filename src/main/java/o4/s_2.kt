package o4

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import com.google.android.material.internal.NavigationMenuPresenter

/**
 * A navigation-menu presenter under the short name ClickRouter kind 8 casts to: [y] is its menu,
 * [E] controls its item adapter (E.y suspends the adapter's updates, E.e marks the checked item),
 * [g] rebuilds the menu view.
 */
open class s_2 : NavigationMenuPresenter() {
    lateinit var y: MenuBuilder
        private set

    @JvmField
    val E = ItemAdapter()

    override fun initForMenu(context: Context, menu: MenuBuilder) {
        super.initForMenu(context, menu)
        y = menu
    }

    fun g(cleared: Boolean) {
        updateMenuView(cleared)
    }

    inner class ItemAdapter {
        var y: Boolean = false
            set(value) {
                field = value
                setUpdateSuspended(value)
            }

        fun e(item: MenuItemImpl) {
            setCheckedItem(item)
        }
    }
}
