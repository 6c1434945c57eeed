/*
 * Wraps one of several fixed actions as a no-argument function returning Any. The id picks the
 * action, and target is cast to the type that action needs. Ids 0 to 9 each have their own branch,
 * and any other id takes the Layer branch. The cast and the work both happen on each invoke, so an
 * id paired with the wrong target fails with ClassCastException only at that point.
 */
package app.ui.base

import android.app.Application
import app.editor.ContextProvider
import N3.PopupWindowHolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.component.notify.NotificationReceive
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.PopupSelectionWindowBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx.ParticleModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity

class ProviderLambda(
    private val id: Int,
    private val target: Any
) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> (target as BaseActivity<*>).viewBinding
        1 -> (target as BaseDetailFragment<*>).requireActivity() as MainActivity
        2 -> (target as Application).applicationContext
        // This only builds a path string under the app's files directory; nothing is created on
        // disk here.
        3 -> (target as ContextProvider).getContext().filesDir.absolutePath + "/visualizer/editor_project"
        4 -> PopupSelectionWindowBinding.inflate((target as PopupWindowHolder).context.getLayoutInflater())
        // Branches 5 and 7 finish their activity, and their result is Unit returned as Any.
        5 -> (target as SettingActivity).finish()
        6 -> (target as NotificationReceive).notificationSetter
        7 -> (target as FeedbackActivity).run {
            hideSoftKeyboard()
            finish()
        }
        8 -> AnimationPack.buildAnimation(target as AnimationPack)
        9 -> ParticleModel.createParticleEffect(target as ParticleModel)
        else -> Layer.createTranslateSensor(target as Layer)
    }
}
