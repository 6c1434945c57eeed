/*
 * Shows the launch screen: it starts loading an interstitial, starts a playlist sync, stores a
 * visualizer version pair, and opens SplashFragment or OnboardingFragment depending on the saved
 * "accept_term" flag. For users who have already accepted, an AdsInterstitialState is built at
 * once and then follows the activity lifecycle: run in onStart, stopped in onStop, cleared in
 * onDestroy. Other users get that state only when a permission result with code 111 arrives, and
 * it starts running right away. Ad consent is gathered on every initView.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.AdsInterstitialState
import app.ads.ConsentHolder
import app.ads.InterstitialListener
import app.ads3.InterNoneRewardAd
import app.main.AdsConsentHandler
import app.main.NativeAdCallback
import app.media.PlayerPrefs
import app.onboarding.OnboardingFragment
import app.onboarding.SplashFragment
import app.permission.PermissionListener
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseActivity
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityLaunchBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    /**
     * Lazy, so the component manager is only built when generatedComponent is first called.
     */
    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    /** Player preferences, set by app.player.ActivityInjector. */
    @JvmField
    var playerPrefs: app.media.PlayerPrefs? = null

    /** The playback view model, set by app.player.ActivityInjector. */
    @JvmField
    var playbackViewModel: app.playback.viewmodel.PlaybackViewModel? = null

    @Inject
    lateinit var songRepository: PlaybackViewModel

    @Inject
    lateinit var sharedPref: PlayerPrefs

    /** The interstitial shown while the launch screen waits (none is shown to VIP users). */
    @Inject
    lateinit var nonRewardInter: InterNoneRewardAd

    /**
     * Stays null until a state is built, and every lifecycle call uses a safe call on it, so
     * nothing runs before then.
     */
    private var showInterstitial: AdsInterstitialState? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Loading starts before any AdsInterstitialState exists, so the ad can load while the
        // first fragment is showing.
        nonRewardInter.loadAd(this)
        songRepository.launchPlaylistSync()
        sharedPref.setVisualizerVersionSupport(1 to 8)

        // The false default sends a fresh install, which has no key yet, to OnboardingFragment.
        val isOnboarded = sharedPref.prefs.getBoolean("accept_term", false)
        val fragment: Fragment = if (isOnboarded) {
            SplashFragment()
        } else {
            OnboardingFragment()
        }

        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, so adding again would attach a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                binding.frameLaunch.id,
                fragment,
                fragment.tag
            ).commit()

        // Users who have not accepted get no interstitial state here.
        if (isOnboarded) {
            showInterstitial = AdsInterstitialState(this, nonRewardInter, InterstitialListener(this))
        }

        // The answer is stored as "can_request_ads" (AdsConsentHandler kind 1, the launch screen's side).
        val consent = ConsentHolder.getInstance(this)
        // Runs on every initView, recreation included, so consent is asked for again each time.
        consent.gatherConsent(this, AdsConsentHandler(1, NativeAdCallback(this, consent))::persistConsent)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the state lets go of this activity while it still
        // exists.
        showInterstitial?.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 111 is handled; all other codes just go to super.
        if (requestCode == 111) {
            songRepository.launchPlaylistSync()
            val fragment = SplashFragment()
            // Uses add, not replace, so the fragment already in the frame stays attached under the
            // splash.
            supportFragmentManager.beginTransaction()
                .add(
                    binding.frameLaunch.id,
                    fragment,
                    fragment.tag
                ).commit()
            // Uses PermissionListener instead of InterstitialListener, and is run here instead of
            // waiting for the next onStart.
            showInterstitial = AdsInterstitialState(
                this,
                nonRewardInter,
                PermissionListener(this@LaunchActivity)
            )
            showInterstitial?.run()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen resumes the state that onStop stopped.
        showInterstitial?.run()
    }

    override fun onStop() {
        showInterstitial?.stop()
        super.onStop()
    }

    override fun createBinding(): ActivityLaunchBinding =
        ActivityLaunchBinding.inflate(layoutInflater)

}
