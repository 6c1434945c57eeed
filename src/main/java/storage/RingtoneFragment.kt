/*
 * Shows a bottom sheet that previews a song and lets the user pick a trim range to save as a
 * ringtone. onPrepare reads the song from the arguments and sets the trim bar to cover the whole
 * duration. onSetup attaches RingtoneClickListener with action codes 0 to 5. The fields player,
 * paused, wasPlaying, handler and progressRunnable are shared with that listener, which creates
 * and stops the preview. onDestroy resumes the music service if the preview paused it, then stops
 * polling and releases the player.
 */
package storage

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.model2.Song
import app.player.PlayerHolder
import app.ui.base.BindingBottomSheetFragment
import app.ui.handler.DispatchFunction
import app.visualizer.viewmodel.FunctionObserver
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSetRingtoneBinding
import ui.menu.MenuDispatcher

class RingtoneFragment :
    BindingBottomSheetFragment<BottomSheetDialogSetRingtoneBinding>() {
    lateinit var song: Song
    /**
     * The preview player is created and released by RingtoneClickListener action 0. onDestroy
     * releases whatever player is still left.
     */
    var player: MediaPlayer? = null
    /**
     * Flipped on every play click and true right after a preview starts.
     */
    var paused = false
    /**
     * Set when the preview paused the app's music service so that onDestroy resumes it. It is
     * saved across recreation under music_play.
     */
    var wasPlaying = false
    val ringtoneLiveData = MutableLiveData<Any>()

    val handler = Handler(Looper.getMainLooper())

    /**
     * Copies the player position to the trim bar every 500 ms. It stops itself when the player is
     * null, is not playing or throws, so only a new post restarts it.
     */
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val mp = player
            val runnable = this

            if (mp == null) {
                handler.removeCallbacks(runnable)
                return
            }

            if (!mp.isPlaying) {
                handler.removeCallbacks(runnable)
                return
            }

            try {
                val position = mp.currentPosition
                binding.sbTimeAudio.setProgress(position)
                handler.postDelayed(runnable, 500)
            } catch (_: Exception) {
                handler.removeCallbacks(runnable)
            }
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val bundle = arguments
        // Requires a Song under value_song in the arguments. The !! throws if either the arguments
        // or the song is absent.
        song = bundle?.getParcelable<Song>("value_song")!!

        // The trim bar first spans the whole song, from 0 to the duration in milliseconds, and the
        // three labels show those values.
        binding.sbTimeAudio.setStartTime(0)
        binding.sbTimeAudio.setEndTime(song.duration)
        binding.sbTimeAudio.setMaxProgress(song.duration)
        binding.tvTimeAudio.text = (song.duration.getDurationDisplayFromMillis())
        binding.tvTimeStart.text = (binding.sbTimeAudio.startTime.getDurationDisplayFromMillis())
        binding.tvTimeEnd.text = (binding.sbTimeAudio.endTime.getDurationDisplayFromMillis())

        savedInstanceState?.let {
            wasPlaying = it.getBoolean("music_play", false)
        }
    }

    override fun onSetup() {
        binding.ivPlayAudio.setOnClickListener(RingtoneClickListener(this, 0))
        binding.ivReduceLeft.setOnClickListener(RingtoneClickListener(this, 1))
        binding.ivPlushLeft.setOnClickListener(RingtoneClickListener(this, 2))
        binding.ivReduceRight.setOnClickListener(RingtoneClickListener(this, 3))
        binding.ivPlushRight.setOnClickListener(RingtoneClickListener(this, 4))
        binding.sbTimeAudio.customTimeListener = MenuDispatcher(3, this)
        binding.ivExport.setOnClickListener(RingtoneClickListener(this, 5))
    }

    override fun onInitViews() {
        ringtoneLiveData.observe(viewLifecycleOwner, FunctionObserver(DispatchFunction(15, this)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // musicService!! throws if the service is gone when the sheet is destroyed.
        if (wasPlaying) {
            PlayerHolder.musicService!!.resume()
        }

        // Stop and release media player
        handler.removeCallbacks(progressRunnable)
        player?.apply {
            stop()
            release()
        }
        player = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("music_play", wasPlaying)
    }

    override fun createBinding(): BottomSheetDialogSetRingtoneBinding {
        return BottomSheetDialogSetRingtoneBinding.inflate(layoutInflater)
    }

}
