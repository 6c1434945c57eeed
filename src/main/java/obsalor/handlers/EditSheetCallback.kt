/*
 * Ties the editor toolbar to the bottom sheet. As the sheet slides, the toolbar is pushed up and
 * faded in step with the offset. When the sheet hides or collapses, the editor's selection state
 * is reset.
 */
package obsalor.handlers

import android.view.View
import androidx.lifecycle.L_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import coordinator.CoordinatorParams
import sheet.BottomSheetCallback
import kotlin.math.abs

class EditSheetCallback (private val activity: ObsaLorActivity) : BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val params =
            (activity.viewBinding).constraintToolbar.layoutParams
        if (params is CoordinatorParams) {
            // With slideOffset 1 the margin is 0. With 0 it is minus the toolbar height, so the
            // toolbar sits fully above its slot, and 0.5 gives half the height. abs makes negative
            // hiding offsets mirror the positive ones.
            val margin = (abs(slideOffset) - 1) * (activity.viewBinding).constraintToolbar.measuredHeight

            params.topMargin = margin.toInt()
        }
        (activity.viewBinding).constraintToolbar.layoutParams = params
        // Thay đổi alpha
        (activity.viewBinding).constraintToolbar.alpha = kotlin.math.min(Math.abs(slideOffset), 1f)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.dismissEditor()
            (activity.viewModel.selectedTextItem.value as L_2<Any?>).k(null)

            // Ẩn toàn bộ bàn phím nếu có
            activity.currentFocus?.let { activity.hideSoftKeyboard(it) }

            activity.editor.controller.current.isSheetHidden = true
        }
        // Collapsing drops the selected item as well, not only hiding.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.editor.controller.selectedItem = null
        }
    }
}
