/*
 * Countdown dialog shown before a downloadable theme. Each tick shows the seconds left. When the
 * timer runs out, the dialog closes and the parent fragment starts downloading the theme read from
 * the arguments. The close and premium buttons share ThemePremiumClickListener, keyed 0 and 1.
 */
package app.theme.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model2.JalveMex
import app.res.StringResources
import app.evmerex.EvmeRexFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogUnlockThemeBinding

class OnlineThemeUnlockDialog() : CountDownFragment() {
    lateinit var binding: DialogUnlockThemeBinding
    lateinit var jalveMex: JalveMex

    override fun onTick(l: Long) {
        try {
            // l is in milliseconds, and integer division plus one rounds up, so 4500 shows 5 and
            // 999 shows 1. Any failure, such as a tick before the binding is set, is printed and
            // ignored.
            binding.tvCountDown.text = getString(StringResources.ad_is_start_in, "${l / 1000 + 1}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The parent fragment must be a EvmeRexFragment, or the cast throws when the timer ends.
     */
    override fun onTimerFinished() {
        closeDialog()
        (parentFragment as EvmeRexFragment).startDownload(jalveMex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Throws if the argument is missing or is not a JalveMex.
        jalveMex = arguments?.getSerializable("arg_visualizer_theme") as JalveMex
        // The fragment's layoutInflater is used rather than the inflater parameter, and nothing is
        // attached to container.
        binding = DialogUnlockThemeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener(ThemePremiumClickListener(this, 0))
        binding.btnGoPremium.setOnClickListener(ThemePremiumClickListener(this, 1))
    }
}
