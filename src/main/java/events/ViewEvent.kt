package events

import android.view.View
import listeners.ItemViewListener
import listeners.ListItem

/**
 * "[item] is shown in [view]", posted to the view (app.task.TaskRunnable kind 22) so that
 * [callback] hears it once the view is laid out.
 */
class ViewEvent(
    @JvmField val callback: ItemViewListener?,
    @JvmField val item: ListItem,
    @JvmField val view: View
)
