/*
 * Lets the user pick one of four preset sleep durations and start or reset the countdown through
 * SleepTimerPresenter, which initView creates with this activity. Opening the screen also logs a
 * time_sleeper_use analytics event with AppBootstrap's shared parameters.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.sleeptimer

import app.bootstrap.AppBootstrap
import android.os.Bundle
import app.ui.base.BaseActivity
import app.sleeptimer.MultiModeCountDownTimer
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivitySleepTimerBinding
import timer.SleepTimerPresenter
import toolbar.ToolbarHelper

class SleepTimerActivity : BaseActivity<ActivitySleepTimerBinding>() {
    override fun inflateBinding() = ActivitySleepTimerBinding.inflate(layoutInflater)
    private var presenter: SleepTimerPresenter? = null
    private val toolbarHelper: ToolbarHelper = ToolbarHelper(19)


    /**
     * Holds the milliseconds of the last preset tapped; it starts at 0, so Start does nothing
     * until a preset has been picked.
     */
    var sleepDuration: Long? = 0L

    /** The countdown started by SleepTimerClickListener (action 4) and cancelled by its reset. */
    lateinit var timer: MultiModeCountDownTimer

    override fun initView(savedInstanceState: Bundle?) {
        presenter = SleepTimerPresenter(this)
        toolbarHelper.bind(binding.toolbar, this)
        toolbarHelper.setup(
            title = getString(R.string.sleep_timer),
            iconNavigate = R.drawable.ic_back,
            iconLeft1 = R.drawable.ic_search,
            isBack = true
        )
        FirebaseAnalytics.getInstance(applicationContext)
            .logEvent("time_sleeper_use", AppBootstrap.analyticsParams)
    }
    override fun onSetupViews() {
        toolbarHelper.setupNavigation(this, this) {
            finish()
        }
        binding.radTenMin.setOnClickListener {
            // 10 * 60 * 1000 = 600,000 ms; the other presets use the same minutes-to-milliseconds
            // product, up to 3,600,000 for one hour.
            sleepDuration = 10 * 60 * 1000L
        }
        binding.radFifteenMin.setOnClickListener {
            sleepDuration = 15 * 60 * 1000L
        }
        binding.radThirtyMin.setOnClickListener {
            sleepDuration = 30 * 60 * 1000L
        }
        binding.radOneHour.setOnClickListener {
            sleepDuration = 60 * 60 * 1000L
        }
        binding.btnStart.setOnClickListener {
            // A null or non-positive duration is ignored, and nothing happens if the presenter has
            // not been created yet.
            sleepDuration?.let { duration ->
                if (duration > 0) {
                    presenter?.startTimer(duration)
                }
            }
        }
        binding.btnReset.setOnClickListener {
            presenter?.resetTimer()
        }
    }


    override fun onSetupData() {}
}
