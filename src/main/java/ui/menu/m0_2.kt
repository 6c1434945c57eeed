package ui.menu

import android.content.Context
import android.widget.ListView

/**
 * The list of a drop-down menu: [L] is the pending hover-resolve task, cleared before the
 * drawable state is refreshed (TaskRunnable kind 15).
 */
open class m0_2(context: Context) : ListView(context) {

    @JvmField
    var L: Runnable? = null

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}
