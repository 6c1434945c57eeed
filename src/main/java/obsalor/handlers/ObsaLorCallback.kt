package obsalor.handlers

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity

/**
 * A one-argument listener of the editor screen that runs case [caseId] of [ObsaLorActivityHandler]
 * (24: apply the picked skin, 25: start dragging a layer row) and returns nothing.
 */
class ObsaLorCallback(val activity: ObsaLorActivity, val caseId: Int) : (Any?) -> Unit {
    private val handler = ObsaLorActivityHandler(activity, caseId)

    override fun invoke(p1: Any?) {
        handler.invoke(p1)
    }
}
