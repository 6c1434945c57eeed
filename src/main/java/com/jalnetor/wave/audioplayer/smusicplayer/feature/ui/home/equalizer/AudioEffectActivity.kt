/*
 * Hosts the audio effect settings screen: a preset spinner, a header naming the active effect, and
 * a four-page pager with a tab strip. initView loads an ad, logs an analytics event, starts
 * equalizer setup on the IO dispatcher and builds the spinner adapter and the pages. onSetupViews
 * then wires the click and touch listeners. The Hilt plumbing creates the component manager
 * lazily, fills the SavedStateHandleHolder in onCreate and clears it in onDestroy. Each
 * AudioPresetChangeEvent refreshes the spinner and the header and, when asked, pushes the
 * AudioEffectManager values into every page with animation.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer

import flow.slot.MultiActionFunction
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.audio.AudioEffectManager
import app.audio.EffectPresets
import app.audiosettings.AudioEffect3dFragment
import app.audiosettings.EqualizerFragment
import app.audiosettings.VolumeFragment
import app.ui.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dpToPx
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityAudioEffectSettingsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.fragment.AudioSettingEffectFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.ActivityComponentManager
import equalizer.EqualizerClickListener
import equalizer.initEqualizer
import equalizer.loadCurrentPreset
import app.audio.PresetEntry
import event.AudioPresetChangeEvent
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.PresetListener
import app.equalizer.EqualizerPresetLoader
import app.main.AppViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.FragmentPagerItem
import pager.FragmentPagerItems
import pager.FragmentTabAdapter
import app.player.ActivityInjector
import app.audio.presets.PresetAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.R
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.bootstrap.AppBootstrap

class AudioEffectActivity :
    BaseActivity<ActivityAudioEffectSettingsBinding>(),
    GeneratedComponentManager<Any> {
    /**
     * Resolved on first use through the defaultViewModelProviderFactory override below, so it
     * comes from the Hilt activity factory.
     */
    private val viewModel by viewModels<AppViewModel>()

    init {
        // Registered in init so that it runs as soon as a context is available, during onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    private var viewModelHolder: SavedStateHandleHolder? = null

    /**
     * Volatile lets the unlocked first check in componentManager() see a fully built instance
     * written by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    @JvmField var injected = false

    /**
     * Assigned in initView; onPrineNoChange fetches pages from it by index.
     */
    private lateinit var fragmentPagerItemAdapter: FragmentTabAdapter
    lateinit var adapterSpinner: PresetAdapter

    override fun isMainScreen(): Boolean {
        return true
    }

    override fun initView(savedInstance: Bundle?) {
        viewModel.loadNativeAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        FirebaseAnalytics.getInstance(applicationContext).logEvent("equalizer_view", AppBootstrap.analyticsParams)
        // Runs off the main thread in a fresh scope that nothing here cancels.
        CoroutineScope(Dispatchers.IO).launch { initEqualizer() }

        binding.powerSpinner.spinnerPopupHeight = dpToPx(300f)
        adapterSpinner = PresetAdapter(
            binding.powerSpinner,
            EqualizerPresetLoader.presets,
            PresetListener(17, this)
        )
        // adapterSpinner is lateinit. It must be assigned here before any AudioPresetChangeEvent
        // reaches onPrineNoChange.
        binding.powerSpinner.setSpinnerAdapter(adapterSpinner)

        // Page order is fixed. onPrineNoChange fetches pages by index 0..3 and casts them to
        // these four classes, so reordering makes those casts throw.
        val pages = FragmentPagerItems(this)
        pages.add(
            FragmentPagerItem(
                getString(R.string.equalizer),
                EqualizerFragment::class.java.name,
                Bundle()
            )
        )
        pages.add(
            FragmentPagerItem(
                getString(R.string.effect),
                AudioSettingEffectFragment::class.java.name,
                Bundle()
            )
        )
        pages.add(
            FragmentPagerItem(
                getString(R.string.effect_3d),
                AudioEffect3dFragment::class.java.name,
                Bundle()
            )
        )
        pages.add(
            FragmentPagerItem(
                getString(R.string.volume),
                VolumeFragment::class.java.name,
                Bundle()
            )
        )
        fragmentPagerItemAdapter = FragmentTabAdapter(supportFragmentManager, pages)

        binding.audioViewPager.setAdapter(fragmentPagerItemAdapter)
        // Bound after the pager has its adapter, so the tab strip can read the four page titles.
        binding.viewPagerTab.setViewPager(binding.audioViewPager)
        // Gives the header and the save button their state from AudioEffectManager when the screen
        // opens.
        updateHeader()

    }

    override fun onSetupViews() {
        binding.btnBack.setOnClickListener(EqualizerClickListener(this, 0))
        binding.tvHeader.setOnClickListener(EqualizerClickListener(this, 1))
        binding.btnMore.setOnClickListener(EqualizerClickListener(this, 2))
        binding.powerSpinner.setOnSpinnerOutsideTouchListener { view, event -> MultiActionFunction(7, this).invoke(view, event) }

        binding.btnSave.setOnClickListener(EqualizerClickListener(this, 3))

    }

    override fun onSetupData() {
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        // Only hides the ad; leaving fullscreen does not show it again here.
        if (isFullscreen) {
            val nativeAdLayout = binding.nativeAdLayout
            nativeAdLayout.gone()
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    // Created lazily with double-checked locking.
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is set only when the application is a Hilt component manager; otherwise it
        // stays null and onDestroy skips clearing it.
        if (application is GeneratedComponentManager<*>) {
            viewModelHolder =
                componentManager().savedStateHandleHolder
                    .apply {
                        // Extras are supplied only when the holder reports itself invalid.
                        if (isInvalid) {
                            setExtras(defaultViewModelCreationExtras)
                        }
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }

    fun updateHeader() {
        val audioEffect = AudioEffectManager.audioEffect
        // -1 selects the custom setting, which is the only case that shows the save button.
        if (audioEffect.toInt() == -1) {
            binding.tvHeader.text = getString(R.string.custom)
            val btnSave = binding.btnSave
            btnSave.visible()
        } else if (audioEffect < -1) {
            val btnSave = binding.btnSave
            btnSave.gone()
            // Maps the built-in presets from -2 downward onto list indexes: -2 gives index 0, -3
            // gives 1, -5 gives 3.
            binding.tvHeader.text =
                EffectPresets.presetNames[abs(AudioEffectManager.audioEffect + 2)]
        } else {

            // audioEffect 0 and above names a saved preset. Its title is loaded on IO, and the
            // header text is left unchanged here.
            val btnSave = binding.btnSave
            btnSave.gone()
            CoroutineScope(Dispatchers.IO).launch { loadCurrentPreset() }
        }
    }

    /** The preset list has been (re)loaded: the spinner and the header show it. */
    fun onPresetsLoaded() {
        adapterSpinner.notifyDataSetChanged()
        updateHeader()
    }

    /** Shows the name of the saved preset that is active (audioEffect 0 and up). */
    fun showCurrentPreset(preset: PresetEntry?) {
        binding.tvHeader.text = preset?.title ?: getString(R.string.custom)
    }

    /**
     * Wraps the base factory so that viewModels() resolves Hilt view models for this activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Delivered on the main thread, so the view updates below are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onPrineNoChange(prineNoChangeEvent: AudioPresetChangeEvent) {
        adapterSpinner.notifyDataSetChanged()
        updateHeader()
        // The spinner and the header refresh for every event; the pages are pushed only when the
        // event asks for it.
        if (prineNoChangeEvent.shouldUpdateViews) {
            val equalizerFragment = fragmentPagerItemAdapter.instantiateItem(
                binding.audioViewPager,
                0
            ) as EqualizerFragment
            // Only a change fires the switch's listener, which spends the autoSync = false.
            if (equalizerFragment.binding.equalizerSwitch.isChecked != AudioEffectManager.equalizerEnabled) equalizerFragment.autoSync = false
            equalizerFragment.binding.equalizerSwitch.setChecked(AudioEffectManager.equalizerEnabled)
            equalizerFragment.updateSeekbarWithAnimate()
            val audio3dEffect = fragmentPagerItemAdapter.instantiateItem(
                binding.audioViewPager,
                1
            ) as AudioSettingEffectFragment
            audio3dEffect.resetAnimationFlags()
            val audioVirtual = fragmentPagerItemAdapter.instantiateItem(
                binding.audioViewPager,
                2
            ) as AudioEffect3dFragment
            audioVirtual.firstLoad = false
            audioVirtual.animateSeekBars()
            audioVirtual.adapter.notifyDataSetChanged()
            val audioSettingVolumeFragment = fragmentPagerItemAdapter.instantiateItem(
                binding.audioViewPager,
                3
            ) as VolumeFragment
            // Stops any volume animation still running so two sets never drive the same seek bars.
            audioSettingVolumeFragment.animatorSet?.let { animatorSet ->
                animatorSet.cancel()
            }
            // Seek bar progress is the volume times 1000, truncated: 0.75 gives 750.
            val animatorLeft =
                ObjectAnimator.ofInt(
                    audioSettingVolumeFragment.binding.seekbarLeft,
                    "progress",
                    audioSettingVolumeFragment.binding.seekbarLeft.getProgress(),
                    (AudioEffectManager.volumeLeft * 1000f).toInt()
                )
            val animatorRight =
                ObjectAnimator.ofInt(
                    audioSettingVolumeFragment.binding.seekbarRight,
                    "progress",
                    *intArrayOf(
                        audioSettingVolumeFragment.binding.seekbarRight.getProgress(),
                        (AudioEffectManager.volumeRight * 1000f).toInt()
                    )
                )
            // The pre-amp bar uses preAmpLevelUi times 20: 2.5 gives 50.
            val animatorPreAmp = ObjectAnimator.ofInt(
                audioSettingVolumeFragment.binding.preAmp,
                "progress",
                *intArrayOf(
                    audioSettingVolumeFragment.binding.preAmp.progress,
                    (AudioEffectManager.preAmpLevelUi * 20).toInt()
                )
            )
            // Kept on the fragment so that the next event can cancel it.
            audioSettingVolumeFragment.animatorSet = AnimatorSet()
            audioSettingVolumeFragment.animatorSet!!.playTogether(
                animatorLeft,
                animatorRight,
                animatorPreAmp
            )
            // All three bars move together over 550 ms.
            audioSettingVolumeFragment.animatorSet!!.setDuration(550)
            audioSettingVolumeFragment.animatorSet!!.start()
        }
    }
    override fun inflateBinding() = ActivityAudioEffectSettingsBinding.inflate(layoutInflater)
}
