package app.visualization2

/**
 * What the current touch on the selected model is doing: touched is set for any touch on a model
 * with bounds; rotating, editing (resizing) and removing say which handle it started on.
 */
class EditState {
    var touched = false
    var rotating = false
    var editing = false
    var removing = false

    /** False while a pinch resizes the model, so the same fingers do not also move it. */
    @JvmField
    var enabled = true

    /**
     * True while the touch works one of the handles (rotate, resize or delete).
     */
    fun isActive(): Boolean = rotating || editing || removing

    /** The same test under the name the touch listener uses while dragging. */
    fun isHandleActive(): Boolean = isActive()
}
