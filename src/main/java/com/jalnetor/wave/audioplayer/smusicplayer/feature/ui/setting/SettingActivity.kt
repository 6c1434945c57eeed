/*
 * Builds the settings screen through the overridden hooks: inflateBinding creates the view
 * binding, onSetupViews attaches the click and switch handlers, and initView fills in the saved
 * switch state, the banner, the toolbar and the version text. The rows open feedback, rating,
 * legal links, the store update page and other-app links. The one persisted setting is a boolean
 * under "shake" in EffectStatsTracker's preferences; the switch reads it in initView and writes it
 * on every toggle.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting

import android.os.Bundle
import androidx.core.content.edit
import app.main2.BannerAdHelper
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.toolbar.ToolbarHelper
import app.ui.base.BaseActivity
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivitySettingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    /**
     * Created on the first generatedComponent call, so each activity instance builds at most one
     * component manager.
     */
    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    /** The banner helper, set by app.player.ActivityInjector. */
    @JvmField
    var settingHelper: app.main2.BannerAdHelper? = null

    /**
     * Filled in by Hilt injection. initView calls it, so reading it before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bannerHelper: BannerAdHelper

    private val toolbarHelper: ToolbarHelper = ToolbarHelper(19)

    override fun inflateBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onSetupViews() {
        // Button 1 is the back icon set in bindToolbar, so tapping it leaves the screen.
        toolbarHelper.bindButton1Click{
            actionBack()
        }

        // Each toggle stores the new state under "shake". The core-ktx edit block applies by
        // default, so the write is asynchronous.
        binding.swPauseDetach.setOnCheckedChangeListener { _, isChecked ->
            EffectStatsTracker.getInstance(this).preferences.edit(){
                putBoolean("shake", isChecked)
            }
        }

        binding.cslFeedback.onAvoidDoubleClick {
            startFeedBackActivity(this)
        }

        binding.cslRateUs.onAvoidDoubleClick {
            AppFormUtils.showRateApp(this)
        }

        binding.cslTerm.onAvoidDoubleClick{
            PaywallConfig.openLinkTermAndConditions(this)
        }

        binding.cslPrivacy.onAvoidDoubleClick {
            PaywallConfig.openLinkPrivacyPolicy(this)
        }

        binding.cslUpdateVersion.onAvoidDoubleClick {
            startUpDateInGooglePlay()
        }

        binding.cslAbout.onAvoidDoubleClick {
        }

        binding.ivStore.onAvoidDoubleClick {
            Utils.onMoreApp(this)
        }

        binding.ivTiktok.onAvoidDoubleClick {
            PaywallConfig.onOpenTikTokApp(this)
        }

        binding.cslVersion.onAvoidDoubleClick {
        }

        binding.cslPauseDetach.onAvoidDoubleClick {
        }
    }

    override fun onSetupData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to true, so the switch shows on until the user first turns it off.
        binding.swPauseDetach.isChecked = EffectStatsTracker.getInstance(this).preferences.getBoolean("shake", true)
        bannerHelper.loadBannerAd(binding.layoutAd)
        toolbarHelper.setToolbarBinding(binding.toolbar, this)
        // Button 2 gets a search icon but stays hidden because isButton2Visible is false.
        toolbarHelper.bindToolbar(
            title = getString(StringResources.setting),
            button1Res = DrawableRes.ic_back,
            button2Res = DrawableRes.ic_search,
            backgroundColorResource = color(ResourceIds.bg_blur),
            isButton1Visible = true,
            isButton2Visible = false
        )
        // A fixed literal, so it does not change with the installed package.
        binding.tvVersionApp.text = "3.6.5"
    }
}
