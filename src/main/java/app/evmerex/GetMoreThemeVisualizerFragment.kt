/*
 * Hosts a paged visualizer-theme screen. On setup it logs an analytics view event, configures a
 * toolbar helper with back and premium icons, and attaches a tab layout to a ViewPager2 of child
 * pages. bindListeners wires the two toolbar buttons to JalveMexNavAction: action 0 finishes the
 * host activity and action 1 opens billing. The premium icon is shown only when the injected
 * preferences report a non-VIP user. Theme changes re-apply the toolbar background colour.
 */
package app.evmerex

import android.os.Bundle
import app.bootstrap.AppBootstrap
import app.ads3.CallbackDispatcher
import app.media.PlayerPrefs
import app.res.ResourceIds
import app.storage.StorageUtils
import app.tabs.TabMediator
import app.theme.AppTheme
import app.ui12.PermissionHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentGetMoreThemeVisualizerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GetMoreThemeVisualizerFragment :
    HiltPagedBindingFragment<FragmentGetMoreThemeVisualizerBinding>() {

    @Inject
    lateinit var sharedPref: PlayerPrefs

    private val toolbarController = PermissionHelper(19)

    override fun initViews(savedInstanceState: Bundle?) {
        FirebaseAnalytics.getInstance(StorageUtils.getAppContext())
            .logEvent("visualizer_theme_view", AppBootstrap.eventParams)
        toolbarController.setToolbarBinding(requireBinding().toolbar, requireContext())
        val title = getString(app.res.StringResources.visualizer)
        val showPremium = !sharedPref.isVip()
        context?.color(ResourceIds.bg_theme_store)
        toolbarController.bindToolbar(
            title,
            app.res.DrawableRes.ic_back,
            app.res.DrawableRes.ic_premium,
            app.res.DrawableRes.ic_premium,
            true,
            false,
            showPremium,
            null
        )
        requireBinding().viewPager.adapter =
            ViewPagerAdapter(childFragmentManager, lifecycle)
        // With a limit of two, up to two pages on each side of the current one stay created, so
        // switching between nearby tabs does not rebuild them.
        requireBinding().viewPager.offscreenPageLimit = 2
        TabMediator(
            requireBinding().tabLayout,
            requireBinding().viewPager,
            CallbackDispatcher(2, this)
        ).attach()
        // Starts on the first tab with no scroll animation. Swiping is turned off, so the user
        // changes pages through the tab layout instead.
        requireBinding().viewPager.setCurrentItem(0, false)
        requireBinding().viewPager.isUserInputEnabled = false
    }

    override fun bindListeners() {
        toolbarController.bindButton1Click(JalveMexNavAction(this, 0))
        toolbarController.bindButton2Click(JalveMexNavAction(this, 1))
    }

    override fun createBinding(): FragmentGetMoreThemeVisualizerBinding {
        return FragmentGetMoreThemeVisualizerBinding.inflate(layoutInflater)
    }

    override fun onOnline() {
    }

    override fun onOffline() {}
    fun isFeatureEnabled(): Boolean = false
    override fun onThemeChanged(appTheme: AppTheme) {
        super.onThemeChanged(appTheme)
        toolbarController.applyBackgroundColor()
    }

    /**
     * Any exception from looking up or finishing the host activity is printed rather than passed
     * on.
     */
    override fun initContent() {
        try {
            requireThemeActivity().finish()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
