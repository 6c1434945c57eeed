package app.ui.base

import android.app.Application
import N3.PopupWindowHolder
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGDXArray
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.PopupSelectionWindowBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx.ParticleModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity

/**
 * One function object that picks its action by id; target must be of the type that id casts to, or
 * invoke throws ClassCastException. Ids 5 and 7 give Unit.
 */
class ProviderLambda(
    private val id: Int,
    private val target: Any
) : () -> Any {
    /**
     * Any id above 9, negative ids too, falls to the Layer case.
     */
    override fun invoke(): Any = when (id) {
        0 -> (target as BaseActivity<*>).viewBinding
        1 -> (target as BaseDetailFragment<*>).requireActivity() as MainActivity
        2 -> (target as Application).applicationContext
        // The path is built from the string, so the folder is not created here.
        3 -> (target as BaseAdViewModel).appContext().filesDir.absolutePath + "/visualizer/editor_project"
        4 -> PopupSelectionWindowBinding.inflate((target as PopupWindowHolder).context.getLayoutInflater())
        5 -> (target as SettingActivity).finish()
        // NotificationReceive never assigns its setter: reading it fails as the lateinit read did.
        6 -> throw UninitializedPropertyAccessException("lateinit property notificationSetter has not been initialized")
        7 -> (target as FeedbackActivity).run {
            hideSoftKeyboard()
            finish()
        }
        // The looping animation of a sprite pack, one frame every fps seconds.
        8 -> (target as AnimationPack).let { Animation(it.fps, it.textureRegions.toGDXArray(), Animation.PlayMode.LOOP) }
        // The particle effect of the model, loaded from assets and started.
        9 -> (target as ParticleModel).let { model ->
            ParticleEffect().apply {
                load(
                    Gdx.files.internal("particle_effect/${model.particleName}"),
                    Gdx.files.internal("particle_effect")
                )
                start()
            }
        }
        // The translation range of a layer: the size of its screen.
        else -> (target as Layer).let { Vector2(it.gdxApp.width * 1f, it.gdxApp.height * 1f) }
    }
}
