/*
 * Routes clicks from many unrelated views through one listener class, where the kind fixed at
 * construction decides how target is cast and what runs. Kinds 0 to 11 each have a branch, with 5,
 * 6 and 7 doing the same thing on three screen types, and every other kind finishes a VipActivity.
 * The target's type must match its kind, or the cast throws ClassCastException on the first click.
 */
package app.ui.listeners

import android.content.Intent
import android.content.res.TypedArray
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.ads3.ActionHandler
import app.exit.ExitHolder
import app.evmerex.EvmeRexFragment
import app.evmerex.ThemeStoreFragment
import app.evmerex.WirelessSettingsActivity
import com.google.android.material.internal.NavigationMenuItemView
import app.ui.listeners.SmartTabPagerLayout as SmartTabLayout
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.VipActivity

// One listener type for several click targets; kind selects the target and its action.
class ClickRouter(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Finds the clicked view's index among c's children and passes it to I.setCurrentItem;
            // a view that is not one of them does nothing.
            0 -> {
                val slf = target as SmartTabLayout
                val tabCount: Int = slf.c.getChildCount()
                for (i in 0..<tabCount) {
                    if (view === slf.c.getChildAt(i)) {
                        slf.I.setCurrentItem(i)
                        return
                    }
                }
            }

            1 -> {
                // Acts only when J is true and isShowing. windowCloseOnTouchOutside is read once,
                // defaulting to true, and cached in K, with L marking that it has been read;
                // cancel runs when K is true.
                val slf = target as c4.g_2
                if (slf.J)
                    if (slf.isShowing) {
                        if (!slf.L) {
                            val array: TypedArray = slf.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                            slf.K = array.getBoolean(0, true)
                            array.recycle()
                            slf.L = true
                        }
                        if (slf.K) slf.cancel()
                    }
            }

            2 -> {
                // Toggles E between 1 and 2 through K; any other value of E is left alone.
                val slf = target as com.google.android.material.datepicker.j_2
                if (slf.E == 2) slf.K(1)
                else if (slf.E == 1) slf.K(2)
            }

            3 -> {
                val slf = target as ExitHolder
                slf.state = 2
                slf.activity.finish()
            }

            4 -> {
                val slf = target as j.d_2
                val button: Button = slf.f
                // Sends message 1, carrying b, through w.
                slf.w.obtainMessage(1, slf.b).sendToTarget()
            }

            5 -> with(target as WirelessSettingsActivity) {
                // The flag is set before the system wireless settings screen is launched; branches
                // 6 and 7 do the same on their own screens.
                waitingForSettings = true
                startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
            }

            6 -> with(target as EvmeRexFragment) {
                waitingForSettings = true
                startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
            }

            7 -> with(target as ThemeStoreFragment) {
                waitingForSettings = true
                startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
            }

            8 -> {
                val slf = target as o4.s_2
                val nmi = view as NavigationMenuItemView
                val menuAdapter = slf.E
                // E.y is true only while performItemAction runs. When the item is non-null,
                // checkable and the action was performed, the item goes to E.e, and g(false) runs
                // after y is reset.
                menuAdapter?.y = true
                val itemData = nmi.itemData
                val performed: Boolean = slf.y.performItemAction(itemData, slf, 0)
                val result = itemData != null && itemData.isCheckable && performed
                if (result) {
                    slf.E.e(itemData)
                }
                menuAdapter?.y = false
                if (result) {
                    slf.g(false)
                }
            }

            9 -> {
                target as ActionHandler
                target.dispatchResult()
            }

            10 -> {
                val slf = target as Toolbar
                // Collapses only when an action view is expanded; otherwise the click does
                // nothing.
                val expandedActionView = slf.takeIf { it.hasExpandedActionView() }
                if (expandedActionView != null) {
                    expandedActionView.collapseActionView()
                }
            }

            11 -> {
                // The clicked view, not target, supplies the menu item, and a null item is still
                // passed to performItemAction.
                view as q4.d_2
                val itemData = view.itemData
                val slf = target as q4.f_2
                // The item is marked checked only when performItemAction returns false.
                if (!slf.h0.performItemAction(itemData, slf.g0, 0)) {
                    itemData?.setChecked(true)
                }
            }

            else -> with(target as VipActivity) {
                finish()
            }
        }
    }
}
