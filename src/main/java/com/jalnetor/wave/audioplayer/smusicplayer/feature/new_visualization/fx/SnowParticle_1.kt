/*
 * Particle model that draws the "snow.p" effect, changing nothing but the file name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx

import visualizer3.GdxApp

class SnowParticle_1(gdxApp: GdxApp) : ParticleModel(gdxApp) {
    companion object {
        const val TAG = "SnowParticle_1"
    }

    override val particleName: String = "snow.p"
}
