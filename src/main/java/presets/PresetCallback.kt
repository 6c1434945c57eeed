/*
 * Lets one function object serve several dialog callbacks: kind selects how the incoming value is
 * cast and whether the owning dialog is dismissed or switched to a tab.
 */
package presets

import android.view.View

class PresetCallback(
    val owner: SavePresetDialogFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val view = v as View
                owner.dismiss()
            }
            1 -> {
                val action = v as String?
                val tab = if (!action.isNullOrEmpty()) {
                    0
                } else {
                    1
                }
                owner.showTab(tab)
            }
            2 -> {
                val hasPresets = v as Boolean?
                owner.dismiss()
            }
            else -> {
                val tab = v as Int?
                if (tab != null) {
                    owner.showTab(tab)
                }
            }
        }
    }
}
