/*
 * Shows a full-screen preview of the libGDX visualizer fragment, passing it the intent's
 * "is_editing" flag, with simple playback controls on top. The controls reach the music service
 * through PlayerHolder: the toggle button plays or pauses, and the seek bar seeks only when the
 * finger lifts. EventBus events keep the views in step: a DurationEvent updates the time texts and
 * the seek position, and any Song event refreshes the play icon and the seek bar length. When the
 * fragment asks the libGDX app to exit, the activity finishes.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme

import android.os.Bundle
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import app.event.DurationEvent
import app.model2.Song
import app.player.PlayerHolder
import app.ui.base.BaseActivity
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.replaceFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityPreviewVisualizerBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import theme.selector.VisualizerFragment2

@AndroidEntryPoint
class PreviewVisualizerActivity : BaseActivity<ActivityPreviewVisualizerBinding>(), AndroidFragmentApplication.Callbacks {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    override fun isMainScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Both a null intent and a missing extra give false.
        val isEditing = intent?.getBooleanExtra("is_editing", false) ?: false
        val fragment = VisualizerFragment2().apply {
            arguments = Bundle().apply {
                putBoolean("is_editing", isEditing)
            }
        }
        replaceFragment(fragment, R.id.fragment_container, false, false)

        // Sets the icon and seek bar length from the current player state before any event has
        // arrived.
        refreshControls()
    }

    override fun onSetupViews() {
        with(binding) {
            // When there is no binder, a tap does nothing.
            imgToggle.onAvoidDoubleClick { PlayerHolder.getBinder()?.togglePlayback() }

            // Goes through onBackPressed below, so leaving this way also has no transition
            // animation.
            imgZoomOut.onAvoidDoubleClick { onBackPressed() }

            // Only releasing the thumb seeks, so moving it sends no seeks on the way.
            sbMusic.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Progress is in the units of the max taken from the player's duration; a null
                    // seek bar seeks to 0.
                    PlayerHolder.getBinder()?.seekTo(seekBar?.progress ?: 0)
                }

            })
        }
    }

    private fun refreshControls() {
        binding.imgToggle.setImageResource(
            if (PlayerHolder.isPlaying()) R.drawable.ic_pause_svg else R.drawable.ic_play_svg
        )
        // Falls back to 0 when there is no service, the player manager is not initialized, or
        // reading the duration throws IllegalStateException. With a max of 0 the thumb cannot
        // move.
        binding.sbMusic.max = PlayerHolder.musicService?.let { service ->
            // Only get duration if player is ready
            if (service.playerManager.isInitialized) {
                try {
                    (service.playerManager.player as OpenSLMediaPlayer).duration
                } catch (e: IllegalStateException) {
                    0
                }
            } else 0
        } ?: 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDurationMediaCall(event: DurationEvent) {
        binding.tvPosition.text = event.position.getDurationDisplayFromMillis()
        binding.tvDuration.text = event.duration.getDurationDisplayFromMillis()
        // The max is the track duration, so position 30000 on a 120000 track puts the thumb a
        // quarter of the way along.
        binding.sbMusic.progress = event.position
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayStateChange(song: Song) {
        refreshControls()
    }

    override fun createBinding(): ActivityPreviewVisualizerBinding =
        ActivityPreviewVisualizerBinding.inflate(layoutInflater)

    /** The visualizer fragment asks to leave (Gdx.app.exit()): the preview closes. */
    override fun exit() {
        // Called from the libGDX side when the fragment exits.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0 for both animations means the screen closes without a transition.
        overridePendingTransition(0, 0)
    }
}
