/*
 * Runs one CountDownTimer in one of three modes fixed by the constructor, and both onTick and
 * onFinish branch on mode and cast target to the matching type. Mode 0 shows the remaining time on
 * a SleepTimerActivity as HH:MM:SS. Mode 1 adds a falling, animated image to an EventViewLayout on
 * each tick. When it finishes, it starts a fresh timer, so the images keep coming. Mode 2 counts
 * down five seconds for a BaseUnlockThemeDialog, passing each tick on, and then shows the rewarded
 * ad or a failure toast.
 */
package app.sleeptimer

import android.os.CountDownTimer
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.tasks2.AnimationEndListener
import tasks.TaskRunnable
import app.theme.dialogs.BaseUnlockThemeDialog
import app.theme.dialogs.ShowAdFailedToast
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.EventViewLayout
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.sleeptimer.SleepTimerActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class MultiModeCountDownTimer : CountDownTimer {

    /**
     * 0 selects the sleep-timer branches and 1 the falling-image branches; any other value, set to
     * 2 here, selects the reward-ad branches.
     */
    private var mode: Int = 0
    /**
     * Each constructor sets this together with mode, so the casts in onTick and onFinish match the
     * mode.
     */
    private var target: Any? = null


    /**
     * Constructor for the countdown that shows the reward ad when it finishes
     */
    constructor(dialog: BaseUnlockThemeDialog) : super(
        TimeUnit.SECONDS.toMillis(5),
        TimeUnit.SECONDS.toMillis(1)
    ) {
        this.mode = 2
        this.target = dialog
    }

    /**
     * Constructor for sleep timer
     */
    constructor(
        millisInFuture: Long,
        timer: SleepTimerActivity
    ) : super(millisInFuture, TimeUnit.SECONDS.toMillis(1)) {
        this.mode = 0
        this.target = timer
    }

    /**
     * Constructor for the falling image animation
     */
    constructor(
        layout: EventViewLayout,
        aLong: Long,
        mDuration60: Long
    ) : super(aLong, mDuration60) {
        // aLong is the total run time and mDuration60 the tick interval, so one image spawns per
        // interval.
        this.mode = 1;
        this.target = layout
    }

    override fun onFinish() {
        when (mode) {

            // Shows zeros at the end because the last onTick can come before the time fully
            // reaches zero.
            0 -> {
                val timer = target as SleepTimerActivity
                timer.binding.tvTimer.text = "00:00:00"
            }

            1 -> (target as EventViewLayout).run {
                // Cancels the layout's current timer before replacing it, so only one spawner runs
                // for the layout.
                aLong?.let {
                    it.cancel()
                }
                handler.post(
                    TaskRunnable(0, this)
                )
                // Starts a new timer from the layout's countDownDuration and spawnInterval, so
                // spawning repeats until aLong is cancelled elsewhere.
                aLong =
                    MultiModeCountDownTimer(this, countDownDuration, spawnInterval)
                aLong?.let {
                    it.start()
                }
            }

            else -> {
                (target as BaseUnlockThemeDialog).run {
                    // Shows the ad only if one is loaded; otherwise the toast is shown in a
                    // coroutine on the dialog's lifecycleScope.
                    if (rewardInter.rewardedAd != null) {

                        rewardInter.show(
                            requireActivity(),
                            onUserEarnedRewardListener = {

                                this.onUserEarnedReward()
                            }
                        )
                    } else {
                        lifecycleScope.launch {
                            ShowAdFailedToast(this@run).invoke(this)
                        }
                    }
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {


            0 -> {
                val timer = target as SleepTimerActivity
                timer.binding.tvTimer.apply {
                    // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                    // seconds, shown as "01:02:05".
                    text = String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60,
                    )
                }
            }


            1 -> (target as EventViewLayout).run {

                // creating image heart and set clickable
                val heart = ImageView(this.c)
                heart.isClickable = false

                // set image for image heart
                if (bitmap != null) {
                    heart.setImageBitmap(bitmap)
                } else {
                    heart.setImageResource(this.heartPerSecond)
                }

                // set width and height of heart (same value for both)
                var imageWidth = this.w
                if (isWithRandomSize) {
                    // The width lies between bottomMinWidth and w + bottomMinWidth - 1; without
                    // random size it is exactly w.
                    imageWidth = randomNge.nextInt(imageWidth) + bottomMinWidth
                }

                // add param to this
                val lp = RelativeLayout.LayoutParams(imageWidth, imageWidth)
                val offset = randomNge.nextInt(screenWidth) + 1
                // Example: with screenWidth 1080 and imageWidth 100, offset 1 gives a left margin
                // of 979 and offset 1080 gives -100, so images can start partly off screen.
                lp.setMargins(screenWidth - imageWidth - offset, 0, 0, 0)

                // add drawable view to drawable layout
                addView(heart, lp)

                // animation
                val animationSet = AnimationSet(false)
                // Spins the image half a turn around its centre over 5000 ms; the variable is
                // reused below for the fall.
                var translateAnimation: Animation = RotateAnimation(
                    0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                translateAnimation.duration = 5000
                translateAnimation.interpolator = LinearInterpolator()
                animationSet.addAnimation(translateAnimation)
                // Absolute coordinates: x stays at 1 while y goes from -30 to the screen height,
                // so the image falls from just above the top.
                translateAnimation = TranslateAnimation(
                    Animation.ABSOLUTE,
                    1f,
                    Animation.ABSOLUTE,
                    1f,
                    Animation.ABSOLUTE,
                    -30f,
                    Animation.ABSOLUTE,
                    screenHeight.toFloat()
                )

                translateAnimation.duration = mDuration
                animationSet.addAnimation(translateAnimation)
                if (isAnimationRotate) {
                    val rotateAnimation: Animation =
                        RotateAnimation(0f, (randomNge.nextInt(180) - 90).toFloat())
                    // Example: with mDuration 3000, the random tilt between -90 and 89 degrees
                    // starts after 300 ms.
                    rotateAnimation.startOffset = mDuration / 10
                    rotateAnimation.duration = mDuration
                    animationSet.addAnimation(rotateAnimation)
                }
                if (isAnimationAlpha) {
                    val alphaAnimation: Animation = AlphaAnimation(1f, 0.3f)
                    alphaAnimation.duration = mDuration
                    animationSet.addAnimation(alphaAnimation)
                }
                // The listener receives the layout and the heart view when the set ends.
                animationSet.setAnimationListener(
                    AnimationEndListener(
                        this,
                        heart
                    )
                )
                heart.setAnimation(animationSet)
                animationSet.startNow()
            }


            else -> {
                // Exceptions from the dialog's onTick are printed and not rethrown, so the
                // countdown still goes on to onFinish.
                try {
                    (target as BaseUnlockThemeDialog).onTick(millisUntilFinished)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }
    }

}
