/*
 * Callback for the installed-theme screen whose argument type depends on kind. Kind 0 expects one
 * VisualizerPreset and opens its detail activity, and any other kind expects a list that replaces
 * the adapter's items. An argument of the wrong type throws ClassCastException.
 */
package app.evmerex

import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail.ThemeInstalledDetailActivity

internal class ThemeInstalledCallback(
    private val target: ThemeInstalledFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val preset = item as VisualizerPreset
                target.startActivity(
                    Intent(
                        target.requireContext(),
                        ThemeInstalledDetailActivity::class.java
                    ).apply {
                        // The preset is sent under the key intent_theme_installed, and the
                        // receiver must use that same key to read it back.
                        putExtra(
                            "intent_theme_installed",
                            preset
                        )
                    })

            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val newList = item as List<VisualizerPreset>
                target.adapter.replaceAllItems(newList)
            }
        }
    }
}
