/*
 * Handles clicks on the sleep-timer screen by writing the activity's sleepDuration, timer and
 * binding. Picking a duration only stores it; nothing counts down until the start action builds
 * and starts a timer.
 */
package app.sleeptimer

import android.view.View
import app.res.ResourceIds
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.sleeptimer.SleepTimerActivity

/**
 * Actions 0-3 pick a duration (10, 15, 30 or 60 minutes), 4 starts the timer, any other cancels it.
 */
class SleepTimerClickListener(private val activity: SleepTimerActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.run {
            when (action) {
                0 -> {
                    // 10 × 60 × 1000 = 600000 ms; the values below follow the same pattern for 15,
                    // 30 and 60 minutes.
                    sleepDuration = 600000L
                }

                1 -> {
                    sleepDuration = 900000L
                }

                2 -> {
                    sleepDuration = 1800000L
                }

                3 -> {
                    sleepDuration = 3600000L
                }

                4 -> {
                    // If sleepDuration is null, the let block is skipped and start() is called on
                    // the timer left from an earlier start.
                    sleepDuration?.let {
                        // The earlier countdown is cancelled; on the first start there is none yet.
                        try {
                            timer.cancel()
                        } catch (e: UninitializedPropertyAccessException) {
                        }
                        // A new timer is built for each start because a CountDownTimer's length is
                        // fixed when it is constructed.
                        timer = MultiModeCountDownTimer(it, activity)
                    }
                    timer.start()
                    binding.tvTimer.setTextColor(resources.getColor(ResourceIds.primary))
                }

                else -> {

                    // The display is reset here because a cancelled CountDownTimer does not call
                    // onFinish.
                    activity.binding.tvTimer.text = "00:00:00"
                    activity.timer.cancel()
                }
            }

        }


    }
}
