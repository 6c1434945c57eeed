/*
 * Toggles SongInfoFragment between its read-only llInfo panel and its llInfoEdit panel, swapping
 * ivButton2 between the detail and check icons. Panels are hidden with INVISIBLE, so the hidden
 * one keeps its layout space. Mode 0 leaves edit mode with a white icon and otherwise defers to
 * showInfo. Any other mode flips between the two panels, tinting the check icon with the primary
 * background color and the detail icon with the theme icon tint.
 */
package app.sort.dialog

import android.view.View
import androidx.core.view.isVisible
import app.res.ResourceIds
import app.res.DrawableRes
import app.core.ThemeManager
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint

class InfoEditToggleAction(val fragment: SongInfoFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        when(mode){
            0-> {
                val isInfoEditVisible = fragment.binding.llInfoEdit.isVisible
                if (isInfoEditVisible) {
                    fragment.binding.llInfoEdit.visibility = View.INVISIBLE
                    fragment.binding.llInfo.visibility = View.VISIBLE
                    fragment.binding.toolbar.ivButton2.setImageResource(DrawableRes.ic_detail)
                    fragment.binding.toolbar.ivButton2.setTint(ResourceIds.white)
                } else {
                    fragment.showInfo()
                }
            }
           else -> {
               val isInfoVisible = fragment.binding.llInfo.isVisible
                if (isInfoVisible) {
                    fragment.binding.llInfoEdit.visibility = View.VISIBLE
                    fragment.binding.llInfo.visibility = View.INVISIBLE
                    fragment.binding.toolbar.ivButton2.setImageResource(DrawableRes.ic_check)
                    // Colors are read from ThemeManager with the fragment's context, so this must
                    // run while the fragment is attached, since requireContext throws otherwise.
                    fragment.binding.toolbar.ivButton2.setTint(ThemeManager.getPrimaryBgColor(fragment.requireContext()))
                } else {
                    fragment.binding.llInfoEdit.visibility = View.INVISIBLE
                    fragment.binding.llInfo.visibility = View.VISIBLE
                    fragment.binding.toolbar.ivButton2.setImageResource(DrawableRes.ic_detail)
                    fragment.binding.toolbar.ivButton2.setTint(ThemeManager.getIconTintColor(fragment.requireContext()))
                }
           }
        }
    }
}
