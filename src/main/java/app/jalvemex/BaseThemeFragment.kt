package app.jalvemex

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.model3.BannerItem
import app.event.ThemeDeselectedEvent
import app.event.ThemeEvent
import app.event.ThemeProgressEvent
import app.event.ThemeRemovedEvent
import app.event.ThemeSelectedEvent
import app.model2.JalveMex
import app.res.ViewIds
import app.evmerex.EvmeRexFragment
import app.evmerex.WirelessSettingsActivity
import app.ui.base.BindingFragment
import app.ui2.BackPressHandler
import app.theme.ThemeViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseThemeFragment<T : ViewBinding> : BindingFragment<T>() {

    var isReloadPending = false

    /**
     * Shared ThemeViewModel from host activity
     */
    private val viewModelProvider: ThemeViewModel by activityViewModels()

    //get visualize theme activity
    val hostActivity by lazy(ActivityProvider(this, 0))
    /**
     * Index 1 selects the host activity's theme loader, which resolves it through getThemeActivity
     * on first access.
     */
    private val themeLoader by lazy(ActivityProvider(this, 1))


    /**
     * Tells the base class to register this fragment on the event bus so onMessageEvent receives
     * events.
     */
    override fun usesEventBus() = true


    override fun onPrepare(savedInstanceState: Bundle?) {
        // Registers a back-press handler with code 10 for this fragment on the host activity at
        // preparation time.
        getThemeActivity().onBackPressedDispatcher.addCallback(this, BackPressHandler(10, this))

    }




    /**
     * Check internet connection and call appropriate callback
     */
    fun checkInternetConnection() {
        // Uses the deprecated activeNetworkInfo; a null result counts as offline.
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = cm.activeNetworkInfo
        // A network still connecting counts as online, so onOnline can run before traffic is
        // possible.
        if (net != null && net.isConnectedOrConnecting) {
            onOnline()
        } else {
            onOffline()
        }
    }

    abstract fun initContent()

    /**
     * Lazy access to the host activity, cast to GetMoreThemeVisualizerActivity
     */
    fun getThemeActivity(): GetMoreThemeVisualizerActivity {
        // The lazy value is typed Any by its provider, so it is cast back here; it always resolves
        // to the host activity.
        return hostActivity as GetMoreThemeVisualizerActivity
    }

    /** The host store activity; throws when this fragment is not hosted by it. */
    fun requireThemeActivity(): GetMoreThemeVisualizerActivity = getThemeActivity()

    /**
     * Closes this screen: a detail screen (theme or banner) was added over the store in
     * frContainerTheme without a back-stack entry, so it is removed again.
     */
    fun navigateBack() {
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    /**
     * Callback when internet is available
     * Override this in subclasses to handle online state
     */
    open fun onOnline() { }

    /**
     * Callback when internet is unavailable
     * Override this in subclasses to handle offline state
     */
    open fun onOffline() { }

    /** Open detail screen for a remote banner/category */
    fun showBannerDetail(banner: BannerItem) {
        val fragment = WirelessSettingsActivity().apply {
            arguments = bundleOf(Pair("arg_category", banner))
        }
        // Replaces content in the theme container without a back-stack entry; state loss is
        // allowed so this works after state is saved.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(ViewIds.frContainerTheme, fragment)
            .commitAllowingStateLoss()
    }

    /** Open detail screen for a remote theme */
    fun showThemeDetail(jalveMex: JalveMex) {
        val fragment = EvmeRexFragment().apply {
            arguments = bundleOf(Pair("arg_theme", jalveMex))
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .add(ViewIds.frContainerTheme, fragment)
            .commitAllowingStateLoss()
    }

    // Theme delegate callbacks
    public open fun onThemeSelected(jalveMex: JalveMex) {
    }

    open fun onThemeDeselected(jalveMex: JalveMex) {}
    open fun onThemeProgress(jalveMex: JalveMex, i: Int) {}
    open fun onThemeRemoved(jalveMex: JalveMex) {}

    /**
     * Delivered on the main thread, so subclass callbacks may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ThemeEvent) {
        // Each event type goes to its own overridable callback; other ThemeEvent types are
        // ignored.
        when (event) {
            is ThemeRemovedEvent -> this.onThemeRemoved(event.jalveMex)
            is ThemeDeselectedEvent -> this.onThemeDeselected(event.jalveMex)
            is ThemeSelectedEvent -> this.onThemeSelected(event.jalveMex)
            is ThemeProgressEvent -> this.onThemeProgress(
                event.jalveMex,
                event.progress
            )
        }
    }
    companion object {
        const val NO_ID = 0
    }
}
