/*
 * Runs a two-argument callback whose branch is fixed by caseId. Case 0 treats the second argument
 * as a tab index: it clears the selected item, sets the tab and hides the keyboard for any focused
 * view. Every other id takes a Layer as the first argument and selects, in the scene, the model
 * w_2.q gives for its models, or null when the layer has none.
 */
package obsalor.handlers

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import ia.w_2

class ObsaLorLayerCallback(
    val activity: ObsaLorActivity,
    val caseId: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val x = activity
        when (caseId) {
            0 -> {
                val it = p2 as Int
                x.editViewModel().selectedItem.k(null)
                x.editViewModel().selectedTab.k(it)
                x.currentFocus?.let {
                    x.hideSoftKeyboard(it)
                }
            }
            else -> {
                val it = p1 as Layer
                val model = it.getModels().takeIf { models -> models.isNotEmpty() }?.let { models -> w_2.q(models) as Model }
                x.visualizerView().scene().selectModel(model, true)
            }
        }
        return Unit
    }
}
