package app.sort.dialog

import androidx.viewbinding.ViewBinding
import app.ui.base.BindingBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the play-queue sheet ([ExportFragment]): a bottom sheet that may be dragged when
 * [isDraggable] says so, and that hears EventBus events (a song's favourite mark changing) while
 * its view is alive.
 */
abstract class BaseBindingFragment2<T : ViewBinding> : BindingBottomSheetFragment<T>() {

    /** Whether the user can drag the sheet (down to close it). */
    open fun isDraggable(): Boolean = false

    override fun usesEventBus(): Boolean = true

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = isDraggable()
    }
}
