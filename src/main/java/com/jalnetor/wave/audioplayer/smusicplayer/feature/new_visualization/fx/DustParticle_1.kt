package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx

import J6.ModelSelector
import l6.GdxApp

/**
 * Dust particle model that is offered to the visualizer picker through its selector.
 */
class DustParticle_1(gdxApp: GdxApp) : ParticleModel(gdxApp) {
    companion object {
        const val TAG = "DustParticle_1"
        val VISUALIZER_SELECTOR = ModelSelector(
            visualizerId = 0,
            thumbUrl = "file:///android_asset/visualizer_thumb/thumb_dust_particle_1.png",
            modelClassName = "DustParticle_1",
            layerName = "SimpleLayer"
        )
    }

    /**
     * Particle file name, resolved under the "particle_effect/" asset folder by ParticleModel.
     */
    override val particleName: String = "dusty blue.p"

    override fun getModelSelector(): ModelSelector {
        return VISUALIZER_SELECTOR
    }
}
