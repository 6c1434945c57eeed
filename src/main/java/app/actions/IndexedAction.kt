package app.actions

import app.model2.AppEvents
import app.visualization.VisualizerScreen
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import org.greenrobot.eventbus.EventBus

/**
 * The menu actions of a row in the editor's layer list; [kind] picks the action: 11 removes the
 * layer (on the render thread, like the editor's remove button), 12 selects its first model and
 * opens the edit sheet, 13 centres its models on the canvas.
 */
class IndexedAction(val kind: Int) : (Layer) -> Unit {
    override fun invoke(layer: Layer) {
        val screen = layer.gdxApp as? VisualizerScreen ?: return
        when (kind) {
            11 -> {
                // Only one layer removal may be pending at a time.
                if (!screen.hasPendingLayerRemoval && !screen.isLoadingPreset) {
                    screen.pendingLayer = layer
                    screen.hasPendingLayerRemoval = true
                }
            }
            12 -> {
                screen.selectModel(layer.models.firstOrNull(), true)
                EventBus.getDefault().post(AppEvents.EVENT_CLICK_SETTING_EDIT_MODEL)
            }
            else -> layer.requestAlignCenterAllModels()
        }
    }
}
