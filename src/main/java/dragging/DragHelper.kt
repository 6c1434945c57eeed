package dragging

/** The drag helper of a side sheet under the name app.task.TaskRunnable (kind 25) uses. */
typealias DragHelper = androidx.customview.widget.ViewDragHelper
