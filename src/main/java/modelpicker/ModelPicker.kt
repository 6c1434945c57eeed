package modelpicker

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

/**
 * A list of the visualizer scene's models to pick from (flow.slot.MultiActionFunction kind 2 is
 * its item-click listener): [onModelSelected] hears the picked model.
 */
interface ModelPicker {
    val onModelSelected: ((Model) -> Unit)?
}
