package app.main

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds views of a tab fragment's layout when asked (the layout exists only while the view does).
 * Kind 22 (the only one): [recyclerView] is the tab's list, the first RecyclerView in its layout.
 */
class ViewIdsHolder(val kind: Int, val target: Any) {

    val recyclerView: RecyclerView?
        get() = when (kind) {
            else -> (target as Fragment).view?.let { findList(it) }
        }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findList(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
