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
import callbacks.ActivityCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dpToPx
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityAudioEffectSettingsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.fragment.AudioSettingEffectFragment
import component.GeneratedComponentManager
import app.di.hilt.ActivityComponentManager
import equalizer.EqualizerClickListener
import equalizer.InitEqualizerCoroutine
import equalizer.LoadCurrentPresetCoroutine
import event.AudioPresetChangeEvent
import app.focus.ComparisonUtils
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
import resources.R
import app.support.TaggedHolder
import tracking.Analytics
import utils.StorageUtils

class AudioEffectActivity :
    BaseActivity<ActivityAudioEffectSettingsBinding>(),
    ActivityCallbacks,
    GeneratedComponentManager<Any> {
    private val viewModel by viewModels<AppViewModel>()

    init {
        o(ActivityInjector(this, 4))
    }

    private var viewModelHolder: TaggedHolder? = null

    /**
     * Volatile so the unlocked first check in componentManager() sees an instance fully assigned
     * inside the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    private var injected = false

    private lateinit var fragmentPagerItemAdapter: FragmentTabAdapter
    private lateinit var adapterSpinner: PresetAdapter

    override fun isMainScreen(): Boolean {
        return true
    }

    override fun initView(savedInstance: Bundle?) {
        viewModel.loadNativeAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        FirebaseAnalytics.getInstance(StorageUtils.getAppContext()).a("equalizer_view", Analytics.defaultParams)
        // Equalizer setup runs on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch(block = InitEqualizerCoroutine(this))

        // The popup height is 300dp converted to pixels for the current density.
        viewBinding.powerSpinner.spinnerPopupHeight = dpToPx(300f)
        adapterSpinner = PresetAdapter(
            viewBinding.powerSpinner,
            EqualizerPresetLoader.presets,
            PresetListener(17, this)
        )
        // adapterSpinner is lateinit. It must be assigned here before any AudioPresetChangeEvent
        // reaches onPrineNoChange.
        viewBinding.powerSpinner.setSpinnerAdapter(adapterSpinner)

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

        viewBinding.audioViewPager.setAdapter(fragmentPagerItemAdapter)
        // The tab strip is bound only after the pager has its adapter.
        viewBinding.viewPagerTab.setViewPager(viewBinding.audioViewPager)
        updateHeader()

    }

    override fun onSetupViews() {
        viewBinding.btnBack.setOnClickListener(EqualizerClickListener(this, 0))
        viewBinding.tvHeader.setOnClickListener(EqualizerClickListener(this, 1))
        viewBinding.btnMore.setOnClickListener(EqualizerClickListener(this, 2))
        viewBinding.powerSpinner.setOnSpinnerOutsideTouchListener(MultiActionFunction(7, this))

        viewBinding.btnSave.setOnClickListener(EqualizerClickListener(this, 3))

    }

    override fun onSetupData() {
    }

    /**
     * Only hides the ad. Leaving fullscreen does not show it again here.
     */
    override fun onFullscreenChanged(isFullscreen: Boolean) {
        if (isFullscreen) {
            val nativeAdLayout = viewBinding.nativeAdLayout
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
        // Non-null at this point, because the block above assigns it when it was null.
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is used only when the application is a GeneratedComponentManager. Default
        // creation extras are stored only when the holder is empty, so an existing value is kept.
        if (application is GeneratedComponentManager<*>) {
            viewModelHolder =
                componentManager().holder()
                    .apply {
                        if (isEmpty()) {
                            value = defaultViewModelCreationExtras
                        }
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the held value when the activity is destroyed.
        viewModelHolder?.value = null
    }

    /**
     * -1 means a custom setting: it shows "custom" and the save button. Values below -1 are
     * built-in presets, where -2 maps to presetNames[0] and -3 to presetNames[1]. Values of 0 or
     * more load the current preset on the IO dispatcher.
     */
    fun updateHeader() {
        val audioEffect = AudioEffectManager.audioEffect
        if (audioEffect == -1) {
            viewBinding.tvHeader.text = getString(R.string.custom)
            val btnSave = viewBinding.btnSave
            btnSave.visible()
        } else if (audioEffect < -1) {
            val btnSave = viewBinding.btnSave
            btnSave.gone()
            viewBinding.tvHeader.text =
                EffectPresets.presetNames[abs(AudioEffectManager.audioEffect + 2)]
        } else {

            val btnSave = viewBinding.btnSave
            btnSave.gone()
            CoroutineScope(Dispatchers.IO).launch(block = LoadCurrentPresetCoroutine(this))
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ComparisonUtils.createActivityViewModelFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Delivered on the main thread because it updates views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onPrineNoChange(prineNoChangeEvent: AudioPresetChangeEvent) {
        adapterSpinner.notifyDataSetChanged()
        updateHeader()
        // The fragments are refreshed only when the event asks for it. The spinner and header are
        // always refreshed.
        if (prineNoChangeEvent.shouldUpdateViews) {
            val equalizerFragment = fragmentPagerItemAdapter.instantiateItem(
                viewBinding.audioViewPager,
                0
            ) as EqualizerFragment
            equalizerFragment.autoSync = false
            equalizerFragment.getBinding().equalizerSwitch.setChecked(AudioEffectManager.isEqualizerReloadNeeded)
            equalizerFragment.updateSeekbarWithAnimate()
            val audio3dEffect = fragmentPagerItemAdapter.instantiateItem(
                viewBinding.audioViewPager,
                1
            ) as AudioSettingEffectFragment
            audio3dEffect.refreshEffects()
            val audioVirtual = fragmentPagerItemAdapter.instantiateItem(
                viewBinding.audioViewPager,
                2
            ) as AudioEffect3dFragment
            audioVirtual.firstRun = false
            audioVirtual.animateSeekBars()
            audioVirtual.getAdapter().notifyDataSetChanged()
            val audioSettingVolumeFragment = fragmentPagerItemAdapter.instantiateItem(
                viewBinding.audioViewPager,
                3
            ) as VolumeFragment
            // Cancels any running set so two animations don't drive the same seekbars at once.
            audioSettingVolumeFragment.animatorSet?.let { animatorSet ->
                animatorSet.cancel()
            }
            // Volume is scaled by 1000 for the seekbar, so 0.5 becomes progress 500.
            val animatorLeft =
                ObjectAnimator.ofInt(
                    audioSettingVolumeFragment.getBinding().seekbarLeft,
                    "progress",
                    audioSettingVolumeFragment.getBinding().seekbarLeft.getProgress(),
                    (AudioEffectManager.volumeLeft * 1000f).toInt()
                )
            val animatorRight =
                ObjectAnimator.ofInt(
                    audioSettingVolumeFragment.getBinding().seekbarRight,
                    "progress",
                    *intArrayOf(
                        audioSettingVolumeFragment.getBinding().seekbarRight.getProgress(),
                        (AudioEffectManager.volumeRight * 1000f).toInt()
                    )
                )
            // The pre-amp level is scaled by 20, so a level of 3 becomes progress 60.
            val animatorPreAmp = ObjectAnimator.ofInt(
                audioSettingVolumeFragment.getBinding().preAmp,
                "progress",
                *intArrayOf(
                    audioSettingVolumeFragment.getBinding().preAmp.getProgress(),
                    (AudioEffectManager.preAmpLevelUi * 20).toInt()
                )
            )
            // Stored on the fragment so the next event can cancel it.
            audioSettingVolumeFragment.animatorSet = AnimatorSet()
            audioSettingVolumeFragment.animatorSet!!.playTogether(
                animatorLeft,
                animatorRight,
                animatorPreAmp
            )
            // All three seekbars move together over 550 ms.
            audioSettingVolumeFragment.animatorSet!!.setDuration(550)
            audioSettingVolumeFragment.animatorSet!!.start()
        }
    }
    override fun inflateBinding() = ActivityAudioEffectSettingsBinding.inflate(layoutInflater)
}
