/*
 * Zero-argument callback chosen by type. Type 0 returns the ConsentHolder for the host activity,
 * type 1 opens ThemeSettingActivity, and any other value opens AudioEffectActivity. The two start
 * branches return Unit.
 */
package app.main

import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity

class NavigationLambda(
    private val fragment: MainFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // requireActivity and requireContext throw IllegalStateException if the fragment is
            // not attached.
            0 -> ConsentHolder.getInstance(fragment.requireActivity())

            1 -> fragment.startActivity(
                Intent(
                    fragment.requireContext(), ThemeSettingActivity::class.java
                )
            )

            else -> fragment.startActivity(
                Intent(fragment.requireContext(), AudioEffectActivity::class.java)
            )
        }
    }
}
