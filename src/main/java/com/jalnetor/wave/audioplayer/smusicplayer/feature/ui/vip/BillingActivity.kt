/*
 * Shows the VIP subscription screen. It loads the background image with Glide and makes links in
 * the subscription text tappable. Its close, month, year and try-again buttons call the matching
 * VipListener methods. It also observes the BillingViewModel's loading, purchase-result and error
 * LiveData, passing each value to its own handler.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import app.ui9.BillingViewModel
import app.ui9.VipListener
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityVipBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillingActivity : BaseActivity<ActivityVipBinding>(), VipListener {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    /**
     * Scoped to this activity, so it survives configuration changes; it is created the first time
     * onSetupData reads it.
     */
    private val vm by viewModels<BillingViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        Glide.with(this)
            .load(R.drawable.background_vip_activity)
            .into(binding.imgBackground)

        // Without LinkMovementMethod, links in this text are drawn but do nothing when tapped.
        binding.tvSubManager.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onSetupViews() {
        binding.btnClose.setOnClickListener { handleCloseClick() }
        binding.btnMonth.setOnClickListener { onMonthlyClicked() }
        binding.btnYear.setOnClickListener { onYearlyClicked() }
        binding.btnTryAgain.setOnClickListener { onTryAgainClicked() }
    }

    override fun onSetupData() {
        // Observers bound to this activity only get values while it is started and are removed
        // when it is destroyed.
        vm.loadingState.observe(this) { showLoading(it) }
        vm.purchaseResult.observe(this) { onPurchaseResult(it) }
        vm.errorState.observe(this) { showError(it) }
    }

    override fun createBinding(): ActivityVipBinding =
        ActivityVipBinding.inflate(layoutInflater)
}
