/*
 * Countdown dialog that unlocks a visualizer preset. The preset is read from the arguments when
 * the view is created, and each tick shows the whole seconds left. When time runs out, the dialog
 * closes and the listener is told to unlock the preset. Its two buttons close the dialog or open
 * billing through UnlockThemeClickListener.
 */
package app.theme.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogUnlockThemeBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import app.res.StringResources

class UnlockThemeDialog : CountDownDialog() {
    lateinit var binding: DialogUnlockThemeBinding
    lateinit var visualizerPreset: VisualizerPreset

    override fun onTick(l: Long) {
        try {
            // With l in milliseconds, l / 1000 + 1 gives 3 for both 2000 and 2999, and 4 for 3000.
            binding.tvCountDown.text = getString(
                StringResources.ad_is_start_in,
                "${l / 1000 + 1}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTimerFinished() {
        // The work runs in lifecycleScope, so it is cancelled along with that lifecycle. With a
        // null listener the dialog closes but no preset is unlocked.
        lifecycleScope.launch {
            closeDialog()
            listener?.unlockPreset(visualizerPreset)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This uses the same argument key as the online dialog, but reads it as a Parcelable; the
        // !! throws when it is absent.
        visualizerPreset = arguments?.getParcelable("arg_visualizer_theme")!!
        binding = DialogUnlockThemeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener(UnlockThemeClickListener(this, 0))
        binding.btnGoPremium.setOnClickListener(UnlockThemeClickListener(this, 1))
    }
}
