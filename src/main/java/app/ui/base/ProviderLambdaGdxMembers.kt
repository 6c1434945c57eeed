package app.ui.base

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGDXArray
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx.ParticleModel

// Static builders that ProviderLambda's cases 8 and 9 name (they need the companion objects of
// AnimationPack and ParticleModel).

/** The looping animation of a sprite pack, one frame every fps seconds (as AnimationPack's own). */
fun AnimationPack.Companion.buildAnimation(pack: AnimationPack): Animation<TextureRegion> =
    Animation(pack.fps, pack.textureRegions.toGDXArray(), Animation.PlayMode.LOOP)

/** The model's particle effect, loaded from the particle_effect assets and started (as ParticleModel's own). */
fun ParticleModel.Companion.createParticleEffect(model: ParticleModel): ParticleEffect =
    ParticleEffect().apply {
        load(
            Gdx.files.internal("particle_effect/${model.particleName}"),
            Gdx.files.internal("particle_effect")
        )
        start()
    }
