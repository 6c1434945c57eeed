package obsalor.handlers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import kotlin.math.abs

class EditSheetCallback (private val activity: ObsaLorActivity) : BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val params =
            (activity.binding).constraintToolbar.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
            // The toolbar's top margin is (|slideOffset| - 1) times its height. At offset 1 the
            // margin is 0. With a height of 120, an offset of 0.5 gives -60 and 0 gives -120,
            // moving the toolbar up out of view.
            val margin = (abs(slideOffset) - 1) * (activity.binding).constraintToolbar.measuredHeight

            params.topMargin = margin.toInt()
        }
        (activity.binding).constraintToolbar.layoutParams = params
        // Thay đổi alpha
        (activity.binding).constraintToolbar.alpha = kotlin.math.min(Math.abs(slideOffset), 1f)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Hiding the sheet leaves edit mode and hides the keyboard.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.setEditMode(false)

            // Ẩn toàn bộ bàn phím nếu có
            activity.currentFocus?.let { activity.hideSoftKeyboard(it) }
        }
        // Both collapsed and hidden states clear the selected item.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.editorFragment.editorState.deselectModel()
        }
    }
}
