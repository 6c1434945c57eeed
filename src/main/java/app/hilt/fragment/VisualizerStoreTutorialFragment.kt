/*
 * Shows the visualizer store tutorial as a dialog. setupViews loads the store animation and two
 * images, and bindListeners gives the got-it button and the root view each an ActionClickListener,
 * told apart by index 0 and 1.
 */
package app.hilt.fragment

import android.os.Bundle
import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogTutorialVisualizerStoreBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VisualizerStoreTutorialFragment :
    HiltDialogFragmentBase<DialogTutorialVisualizerStoreBinding>() {

    /**
     * Injected by Hilt and read by getThemeResId.
     */
    @Inject
    lateinit var pref: PlayerPrefs

    override fun getThemeResId(): Int {
        return (pref.getScreenHeight() * 1f).toInt()
    }

    override fun createBinding(): DialogTutorialVisualizerStoreBinding {
        return DialogTutorialVisualizerStoreBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.lottieIconView.setAnimation(R.raw.store)
        binding.ivButton1.setImageResource(R.drawable.ic_store)
        binding.ivChangeCover.setImageResource(R.drawable.bg_store_tutorial)
    }

    override fun bindListeners() {
        binding.tvGotIt.setOnClickListener(ActionClickListener(this,0))
        // Clicks on the root are handled too, with index 1, so a tap anywhere not taken by a
        // clickable child still reaches a listener.
        binding.root.setOnClickListener(ActionClickListener(this,1))
    }

    override fun shouldExpand(): Boolean = false
}
