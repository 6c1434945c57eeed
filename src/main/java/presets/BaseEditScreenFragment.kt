package presets

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A preset saver page that also says whether the sheet hosting it may be dragged while it shows
 * (only a bottom sheet host is affected).
 */
abstract class BaseEditScreenFragment<VB : ViewBinding> : BaseBindingScreenFragment<VB>() {

    open fun isDraggable(): Boolean = true

    override fun onResume() {
        super.onResume()
        val sheet = (parentFragment as? DialogFragment)?.dialog as? BottomSheetDialog
        sheet?.behavior?.isDraggable = isDraggable()
    }
}
