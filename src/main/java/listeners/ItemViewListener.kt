package listeners

import android.view.View

/** Hears that [item] is shown in [view] (app.task.TaskRunnable kind 22 passes visible = true). */
interface ItemViewListener {
    fun onItemView(item: ListItem, view: View, visible: Boolean)
}
