package timer

import android.os.Handler
import android.os.Looper
import app.player.PlayerHolder
import app.sleeptimer.MultiModeCountDownTimer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.sleeptimer.SleepTimerActivity

/**
 * The sleep timer of SleepTimerActivity: startTimer shows the countdown on the screen and, when
 * it runs out, pauses the music; resetTimer calls both off. The pause is kept for the whole
 * process, so it also happens after the screen is closed.
 */
class SleepTimerPresenter(private val activity: SleepTimerActivity) {

    private var countdown: MultiModeCountDownTimer? = null

    fun startTimer(duration: Long) {
        countdown?.cancel()
        countdown = MultiModeCountDownTimer(duration, activity).also { it.start() }
        schedulePause(duration)
    }

    fun resetTimer() {
        countdown?.cancel()
        countdown = null
        cancelPause()
        activity.binding.tvTimer.text = "00:00:00"
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())

        private val pauseMusic = Runnable {
            val service = PlayerHolder.musicService
            if (service != null && service.isPlaying()) {
                service.pause()
            }
        }

        /** Pauses the music duration ms from now, replacing any earlier timer. */
        @JvmStatic
        fun schedulePause(duration: Long) {
            handler.removeCallbacks(pauseMusic)
            handler.postDelayed(pauseMusic, duration)
        }

        @JvmStatic
        fun cancelPause() {
            handler.removeCallbacks(pauseMusic)
        }
    }
}
