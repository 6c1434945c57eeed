/*
 * Puts the preset from the intent into the view model, then registers six observers. Each observer
 * hands its update to a new ThemeInstalledDetailCallback chosen by index, in the order they are
 * registered. Button taps and banner page changes write back into the view model, and the unlock
 * and delete dialogs report back through the two listener methods. The Hilt component manager is
 * built lazily, with double-checked locking.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.di.hilt.ActivityComponentManager
import app.soltetro.JalveMexDetailViewModel
import app.soltetro.ThemeActionDeleteSuccess
import app.soltetro.ThemeActionError
import app.theme.dialogs.DeleteThemeListener
import app.theme.dialogs.UnlockPresetListener
import app.soltetro.ThemeActionDelete
import app.soltetro.ThemeDetailBannerAdapter
import app.soltetro.ThemeInstalledDetailCallback
import app.ui.base.BaseActivity
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityThemeInstalledDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import obsalor.handlers.LibraryBridge

/**
 * Detail screen of an installed visualizer preset (started from the installed list with the preset
 * under "intent_theme_installed"): pages through the installed presets, and uses, deletes or edits
 * the one shown. The view model's states are handled by ThemeInstalledDetailCallback; injected by
 * app.player.ActivityInjector (kind 6).
 */
@AndroidEntryPoint
class ThemeInstalledDetailActivity : BaseActivity<ActivityThemeInstalledDetailBinding>(),
    UnlockPresetListener, DeleteThemeListener {

    @JvmField
    var injected = false

    /**
     * Set outside this class. While it is null, page changes are ignored and updateViews shows no
     * page number.
     */
    var bannerAdapter: ThemeDetailBannerAdapter? = null

    /**
     * The getter gets another JVM name so that it does not clash with getViewModel() below.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<JalveMexDetailViewModel>()

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    fun getViewModel(): JalveMexDetailViewModel = viewModel

    fun generatedComponent(): Any = componentManager().generatedComponent()

    private fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun toastMsg(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val preset = intent?.getParcelableExtra<VisualizerPreset>(EXTRA_THEME_INSTALLED)
        // Without a preset the screen closes before any observer is registered.
        if (preset == null) {
            finish()
            return
        }
        // LiveData hands its current value to each observer once the activity is started, so the
        // observers below see this preset straight away.
        viewModel.mutablePreset.value = preset
        // Each update builds a new callback; the number is its index in this order, 0 to 5.
        viewModel.event.observe(this) { ThemeInstalledDetailCallback(this, 0).invoke(it) }
        viewModel.pendingTheme.observe(this) { ThemeInstalledDetailCallback(this, 1).invoke(it) }
        viewModel.usedState.observe(this) { ThemeInstalledDetailCallback(this, 2).invoke(it) }
        viewModel.preset.observe(this) { ThemeInstalledDetailCallback(this, 3).invoke(it) }
        viewModel.installed.observe(this) { ThemeInstalledDetailCallback(this, 4).invoke(it) }
        viewModel.visualizerData.observe(this) { ThemeInstalledDetailCallback(this, 5).invoke(it) }
        // Installed state is checked for the first preset before the list reload starts.
        viewModel.updateInstalledState(preset)
        viewModel.reload()
    }

    override fun onSetupViews() {
        with(binding) {
            btnBack.setOnClickListener { finish() }
            btnUse.setOnClickListener {
                // Does nothing until a preset is present.
                viewModel.preset.value?.let { viewModel.useTheme(it) }
            }
            btnDelete.setOnClickListener {
                // This only raises the event that the index 0 observer receives; no files are
                // removed here.
                viewModel.mutableEvent.value = ThemeActionDelete
            }
            btnEdit.setOnClickListener {
                val preset = viewModel.preset.value ?: return@setOnClickListener
                startActivity(LibraryBridge.createEditIntent(this@ThemeInstalledDetailActivity, preset))
            }
            viewPager.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // The banner pages through the installed list: the page shown becomes the
                    // preset that the buttons act on.
                    val adapter = bannerAdapter ?: return
                    // Positions outside the real item count are ignored.
                    if (position !in 0 until adapter.getRealCount()) return
                    val preset = adapter.getRealData(position) ?: return
                    // Presets are compared by basePath, so landing on the preset already shown
                    // leaves the state alone.
                    if (preset.basePath != viewModel.preset.value?.basePath) {
                        // The preset is set first, so the installed and used checks that follow
                        // run for the page now shown.
                        viewModel.mutablePreset.value = preset
                        viewModel.updateInstalledState(preset)
                        viewModel.checkPresetUsed(preset)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /** Shows the name, the page number and the VIP mark of the preset shown. */
    fun updateViews() {
        val preset = viewModel.preset.value ?: return
        val count = bannerAdapter?.getRealCount() ?: 0
        with(binding) {
            tvVisualizerName.text = preset.name
            // The page number is 1-based: index 2 of 5 presets shows "3/5".
            tvPage.text = if (count > 0) "${viewModel.getCurrentPresetIndex() + 1}/$count" else ""
            ivIconVip.visibility = if (preset.isVip) View.VISIBLE else View.GONE
        }
    }

    /** The unlock dialog's countdown ran out: the preset is unlocked and used. */
    override fun unlockPreset(visualizerPreset: VisualizerPreset) {
        // The preset is unlocked before it is used, so useTheme sees it unlocked.
        viewModel.themeManager2.unLockPreset(visualizerPreset)
        viewModel.useTheme(visualizerPreset)
    }

    /** Confirmed in DeleteThemeDialog; the list reloads once the files are gone. */
    override fun deletePreset(preset: VisualizerPreset) {
        // A true result from deletePreset posts the success event and false posts the error event;
        // both go to the index 0 observer.
        viewModel.mutableEvent.value =
            if (viewModel.themeManager2.deletePreset(preset)) ThemeActionDeleteSuccess else ThemeActionError
    }

    override fun createBinding(): ActivityThemeInstalledDetailBinding =
        ActivityThemeInstalledDetailBinding.inflate(layoutInflater)

    companion object {
        // Intent extra key for the VisualizerPreset read in initView.
        const val EXTRA_THEME_INSTALLED = "intent_theme_installed"
    }
}
