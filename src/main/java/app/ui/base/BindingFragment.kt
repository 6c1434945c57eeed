/*
 * Base fragment that inflates a view binding, runs a fixed chain of setup hooks once the view
 * exists, and styles the root with the current app theme. While the view lives, the fragment sits
 * in MainActivity's fragmentListeners when hosted there. On start it starts a snowfall timer on
 * snowLayout, and on stop it cancels it. Theme image backgrounds load on an IO coroutine and are
 * tracked per view in backgroundJobs; onDestroyView cancels them. The paused flag is set on state
 * save and cleared on resume, and a loaded image is applied only while paused is false.
 */
package app.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import app.di.ThemeEntryPoint
import app.propeditor.AddingModelFragment
import app.res.DimenIds
import app.res.DrawableRes
import app.res.EntryPointInjector
import app.snow.SnowTimer
import app.theme.AppTheme
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.EventViewLayout
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the binding and override only the hooks they need; every hook is empty by
 * default.
 */
abstract class BindingFragment<T : ViewBinding> : Fragment(), ThemeHost<T> {

    /**
     * True from onSaveInstanceState until the next onResume; applyThemeBackground reads it from an
     * IO thread before setting a loaded image.
     */
    var paused = false

    /** Same as [paused]: state is saved, so transactions must allow state loss. */
    val isPaused: Boolean
        get() = paused

    /**
     * These two fixed values are only the defaults of isThemeable and isResumeEnabled; to change
     * behaviour, subclasses override those members.
     */
    private val themeable = true
    private val resumeEnabled = true

    /** The running background image loads of this fragment, one a view. */
    private val backgroundJobs = HashMap<View, Job>()

    /**
     * The JvmName accessors keep the generated getter and setter from clashing with the explicit
     * getBinding(). Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    @get:JvmName("bindingField")
    @set:JvmName("setBindingField")
    lateinit var binding: T

    /** The view binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): T = binding

    /** Same as [getBinding]. */
    fun requireBinding(): T = binding

    /** Same as [getBinding]. */
    fun getFragmentBinding(): T = binding

    /** The binding of this view; subclasses give it through createBinding or inflateBinding. */
    override fun createBinding(): T = inflateBinding()

    /** Hilt's view model factory over the default one, as Hilt's generated fragment bases answer it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = EntryPointInjector.viewModelFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * createBinding delegates here, so a subclass overriding neither method fails inside
     * onCreateView with this message.
     */
    open fun inflateBinding(): T =
        throw IllegalStateException("${javaClass.name} gives no view binding: override createBinding or inflateBinding")

    /**
     * Configured in onViewCreated only after all hooks have run, so a subclass must assign it
     * inside one of those hooks for the snow setup and the onStart timer to apply.
     */
    var snowLayout: EventViewLayout? = null

    /**
     * onViewCreated registers and onDestroyView unregisters on this same check, so its answer must
     * stay the same for the whole life of the view.
     */
    open fun usesEventBus() = this is AddingModelFragment

    open fun onPrepare(savedState: Bundle?) {}

    open fun onSetup() {}

    open fun onInitViews() {}

    /**
     * Fetched once, when the fragment is constructed; it is observed with viewLifecycleOwner, so
     * each new view gets a fresh observer.
     */
    private val themeLiveData = StorageUtils.getInstance().themeLiveData

    open val isResumeEnabled: Boolean get() = resumeEnabled

    open fun isThemeable() = themeable

    open fun getItems(): List<SongListAdapter> = emptyList()

    open fun resetItems(softList: Boolean) {
        // With softList true, every adapter is emptied by submitting a null list; with false,
        // nothing happens.
        if(softList) getItems().forEach { it.submitList(null) }
    }

    open fun onBackPressed(): Boolean { return false }

    /**
     * Every child is checked, with no early exit. A nested BindingFragment counts as open when its
     * own check returns true. Only when no child is open does this fragment's onBackPressed decide
     * the result.
     */
    fun hasOpenChildFragment(): Boolean {
        var opened = false
        childFragmentManager.fragments.forEach {
            if(it is BindingFragment<*> && it.hasOpenChildFragment()) {
                opened =  true
            }
        }

        // Example: if a child's onBackPressed returns true, the parent returns true without
        // calling its own onBackPressed.
        return if(!opened) {
            onBackPressed()
        } else opened
    }

    open fun onThemeChanged(appTheme: AppTheme) {

    }

    open fun onThemeApplied(appTheme: AppTheme){

    }

    /**
     * Called from onResume when the stored view_<class name> value differs from the selected
     * theme.
     */
    open fun onViewVersionChanged() {}

    /** Starts observing the data the screen shows; runs after onSetup, with the view ready. */
    open fun observeLiveData() {}

    // View-creation hooks, run by onViewCreated in this order: onPrepare, setupViews, initViews,
    // onInitViews, setupListeners, bindListeners, onSetup, observeLiveData, observeData,
    // observeViewModel, observeState. Screens override the ones they need.

    /** Builds the views from the saved state (null on a fresh start). */
    open fun setupViews(savedInstanceState: Bundle?) {}

    /** Builds the views from the saved state (null on a fresh start). */
    open fun initViews(savedInstanceState: Bundle?) {}

    /** Wires the listeners of the views. */
    open fun setupListeners() {}

    /** Starts observing the data the screen shows. */
    open fun observeData() {}

    /** Starts observing the view model of the screen. */
    open fun observeViewModel() {}

    /** Restyles the views for [appTheme]; runs on resume, after onThemeChanged. */
    open fun applyTheme(appTheme: AppTheme) {}

    /** Wires the listeners of the views. */
    open fun bindListeners() {}

    /** Whether the screen shows its toolbar. */
    open fun shouldShowToolbar(): Boolean = true

    /** Whether the screen fills the whole window. */
    open fun isFullScreen(): Boolean = false

    /** Runs when the fragment becomes visible (onStart). */
    open fun onViewStart() {}

    /** Runs when the fragment is no longer visible (onStop). */
    open fun onViewStop() {}

    /** Starts observing the state the screen shows. */
    open fun observeState() {}

    /**
     * Rebuilds the background after, for example, a rotation, because applyThemeBackground sizes
     * the image by the current orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (requireActivity() as? BaseActivity<*>)?.run {
            val appTheme = getCurrentTheme()
            if(isThemeable()) applyThemeBackground(this@BindingFragment, appTheme, this@BindingFragment.binding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Added before the binding exists and removed in onDestroyView, so MainActivity tracks
        // only fragments with a live view.
        if(requireActivity() is MainActivity){
            val parent = requireActivity() as MainActivity
            parent.fragmentListeners.add(this@BindingFragment)
            parent.refreshFragments()
        }
        binding = createBinding()

        return binding.root
    }

    override fun onDestroyView() {
        if(requireActivity() is MainActivity){
            val parent = requireActivity() as MainActivity
            parent.fragmentListeners.remove(this@BindingFragment)
            parent.refreshFragments()
        }
        (activity as? BaseActivity<*>)?.saveCurrentFragment(javaClass.name)
        if(usesEventBus()){
            EventBus.getDefault().unregister(this@BindingFragment)
        }
        // Cancelling makes any pending withContext(Main) throw CancellationException, so a late
        // load never touches a destroyed view.
        backgroundJobs.values.forEach { it.cancel() }
        backgroundJobs.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the isResumeEnabled check, so fragments with resume disabled still count
        // as unpaused.
        paused = false
        if(!isResumeEnabled) return

        var differentThemeView = false
        (requireActivity() as? BaseActivity<*>)?.run {
            val fragmentName = this@BindingFragment.javaClass.name
            // The default equals the selected theme, so the check is true only when a stored value
            // exists and differs. Example: stored 2 and selected 5 gives true.
            if(getPref().prefs.getInt("view_$fragmentName", getPref().getSelectedTheme()) != getPref().getSelectedTheme()){
                differentThemeView = true
            }
            val appTheme = getCurrentTheme()
            if(isThemeable()) applyThemeBackground(this@BindingFragment, appTheme, this@BindingFragment.binding.root)
            // Runs after the background is applied and before the three theme callbacks.
            if(differentThemeView){
                onViewVersionChanged()
                saveCurrentFragment(this@BindingFragment.javaClass.name)
            }

            // onThemeChanged also fires from the themeLiveData observer, so overrides may run more
            // than once for one theme.
            onThemeChanged(appTheme)
            applyTheme(appTheme)
            onThemeApplied(appTheme)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Set after super, so the state is already saved when transactions begin to see paused.
        paused = true
    }

    override fun onStart() {
        super.onStart()
        onViewStart()
        snowLayout?.apply {
            try {
                // A fresh timer is built on every start, because onStop cancels the previous one.
                timer = SnowTimer(this, animateDuration, generateSnowTiming)
                timer?.start()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        onViewStop()
        snowLayout?.apply {
            try {
                timer?.cancel()
                // Flake removal is posted to the layout's handler rather than run inline.
                handler.post(Runnable(::removeFlowerFromLayout))
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? BaseActivity<*>)?.saveCurrentFragment(javaClass.name)
        if(usesEventBus()){
            EventBus.getDefault().register(this@BindingFragment)
        }
        onPrepare(savedInstanceState)
        setupViews(savedInstanceState)
        initViews(savedInstanceState)
        onInitViews()
        setupListeners()
        bindListeners()
        onSetup()
        observeLiveData()
        observeData()
        observeViewModel()
        observeState()
        // Registered after every hook, so a theme change arriving from the LiveData reaches a
        // fully set-up view.
        themeLiveData.observe(viewLifecycleOwner) { onThemeChanged(it) }

        snowLayout?.apply {
            val metrics = DisplayMetrics().also {
                (context.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager).defaultDisplay.getMetrics(it)
            }
            // Uses the default display's metrics, so a window smaller than the display still gets
            // full-screen bounds.
            screenHeight = metrics.heightPixels
            screenWidth = metrics.widthPixels
            flowerResId = DrawableRes.ic_snow_flower

            // Timings are written as seconds times 1000, apart from the 300 generation interval.
            setWholeAnimateTiming(180 * 1000)
            setAnimateDuration(10 * 1000)
            setGenerateSnowTiming(300)

            val darmRes = this@BindingFragment.resources.getDimensionPixelSize(DimenIds.dp32)
            fixedFlowerSize = true
            flowerSize = darmRes
            flowerSizeRange = 5
            setEnableRandomCurving(true)
            setEnableAlphaFade(true)

            (requireActivity() as? BaseActivity<*>)?.run {
                val appTheme = getCurrentTheme()
                val imageID = appTheme.imageResId
                // An imageResId of 0 or showImage false keeps the flower set on flowerResId above.
                if(imageID != 0 && appTheme.showImage) {
                    try {
                        setImageResourceID(imageID)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The cast has no null-safe form, so a host that is not a BaseActivity throws
     * ClassCastException.
     */
    fun runInBaseActivity(callback: () -> Unit){
        (requireActivity() as BaseActivity<*>).runOnLifecycle(callback)
    }

    companion object {
        @JvmStatic
        fun applyThemeBackground(host: BindingFragment<*>, appTheme: AppTheme, view: View) {
            if (appTheme.useImage) {
                if(appTheme.altBackground) view.setBackgroundResource(DrawableRes.bg_theme_app_3)
                else view.setBackgroundResource(DrawableRes.bg_theme_app_13)

                val preferences = EntryPointAccessors.fromApplication<ThemeEntryPoint>(host.requireContext()).getPreferences()

                // A stored 0 means not yet measured. The size is measured once, saved, and reused
                // afterwards, even across rotations.
                var realHeight = preferences.prefs.getInt("real_screen_height", 0)
                var realWidth = preferences.prefs.getInt("real_screen_width", 0)
                if(realHeight == 0 || realWidth == 0){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                        realHeight = host.requireActivity().windowManager.currentWindowMetrics.bounds.height()
                        realWidth = host.requireActivity().windowManager.currentWindowMetrics.bounds.width()
                    }else {
                        val metrics = DisplayMetrics().also {
                            host.requireActivity().windowManager.defaultDisplay.getMetrics(it)
                        }
                        realHeight = metrics.heightPixels
                        realWidth = metrics.widthPixels
                    }

                    preferences.prefs.edit().putInt("real_screen_height", realHeight).apply()
                    preferences.prefs.edit().putInt("real_screen_width", realWidth).apply()
                }
                // Normalizes to width ≤ height. Example: a stored 2400x1080 becomes width 1080 and
                // height 2400.
                if(realWidth > realHeight){
                    val measuredWidth = realWidth
                    realWidth = realHeight
                    realHeight = measuredWidth
                }

                // From that normalized pair, portrait gives (1080, 2400) and landscape gives
                // (2400, 1080).
                val screenSize = if(host.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                    realWidth to realHeight
                }else{
                    realHeight to realWidth
                }

                val path = if (appTheme.isLocal) appTheme.localPath else "file:///android_asset/${appTheme.assetPath}"
                // Below API 26 both sides are halved, so the portrait example loads at 540x1200.
                val width = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) screenSize.first else screenSize.first / 2
                val height = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) screenSize.second else screenSize.second / 2
                // Fixed at false, so the image is applied only while the host is not paused.
                val applyImmediately = false

                // Loads the image off the main thread, then sets it on the main thread
                host.backgroundJobs.remove(view)?.cancel()
                // Any earlier job for the same view is cancelled first, so only the newest load
                // can set it. The scope is not lifecycle-bound; onDestroyView is what cancels
                // these jobs.
                host.backgroundJobs[view] = CoroutineScope(Dispatchers.IO).launch {
                    // submit().get() blocks this IO thread until Glide finishes. On failure the
                    // error is logged and the placeholder stays.
                    val drawable = try {
                        Glide.with(host)
                            .asDrawable().load(path).override(width, height)
                            .centerCrop()
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@launch
                    }
                    if (applyImmediately) {
                        withContext(Dispatchers.Main) {
                            view.background = drawable
                        }
                    } else if (!host.paused) {
                        withContext(Dispatchers.Main) {
                            view.background = drawable
                        }
                    }
                }

            } else view.setBackgroundResource(appTheme.backgroundRes)
        }
    }
}
