package q4

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.navigation.NavigationBarPresenter

/**
 * A navigation bar's menu view under the short name ClickRouter kind 11 casts to: [h0] is its
 * menu and [g0] its presenter, both kept when the bar hands them over.
 */
abstract class f_2(context: Context) : NavigationBarMenuView(context) {
    lateinit var h0: MenuBuilder
        private set

    lateinit var g0: NavigationBarPresenter
        private set

    override fun initialize(menu: MenuBuilder) {
        super.initialize(menu)
        h0 = menu
    }

    override fun setPresenter(presenter: NavigationBarPresenter) {
        super.setPresenter(presenter)
        g0 = presenter
    }
}
