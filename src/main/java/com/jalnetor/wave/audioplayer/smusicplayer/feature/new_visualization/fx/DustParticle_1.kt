/*
 * Particle model that draws the "dusty blue.p" effect and reports one fixed ModelSelector built
 * from a thumbnail asset path and three labels.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx

import app.visualizer3.ModelSelector
import visualizer3.GdxApp

class DustParticle_1(gdxApp: GdxApp) : ParticleModel(gdxApp) {
    companion object {
        const val TAG = "DustParticle_1"
        val VISUALIZER_SELECTOR = ModelSelector(
            0,
            "file:///android_asset/visualizer_thumb/thumb_dust_particle_1.png",
            "DustParticle_1",
            "SimpleLayer"
        )
    }

    override val particleName: String = "dusty blue.p"

    /**
     * Returns the companion's single instance, so every DustParticle_1 reports the same selector.
     */
    override val modelSelector: ModelSelector get() {
        return VISUALIZER_SELECTOR
    }
}
