package app.ui.base

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import app.ads3.CallbackDispatcher
import app.ads3.InterNoneRewardAd
import app.core.ThemeManager
import app.di.PrefsEntryPoint
import app.media.PlayerPrefs
import app.res.EntryPointInjector
import app.theme.AppTheme
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Base for every screen: applies the selected theme before the view exists, restyles when the
 * theme changes, and tracks whether state was saved so callers can check isActivityAlive.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), ThemeHost<T> {

	@get:JvmName("prefValue") lateinit var pref: PlayerPrefs
	private val bindingHolder: Lazy<ViewBinding> = lazy(BindingInitializer(0, this))
	var navigator: ((Any?) -> Unit)? = null
	private var isStateSaved = false

	/** The interstitial ad of this screen; set by the injector before onCreate. */
	@JvmField
	var interNoneRewardAd: InterNoneRewardAd? = null

	private val themeChanges =
		App.instance.themeChanges

	// The dispatcher takes any result type (a permission launcher hands it a Boolean).
	@Suppress("UNCHECKED_CAST")
	private val activityLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		CallbackDispatcher(4, this) as ActivityResultCallback<ActivityResult>
	)


	/** Hilt's view model factory over the default one, as Hilt's generated activity bases answer it. */
	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = EntryPointInjector.viewModelFactory(this, super.defaultViewModelProviderFactory)

	/* ---------------- LIFECYCLE ---------------- */

	override fun onCreate(savedInstanceState: Bundle?) {
		// Prefs and theme must be ready before super.onCreate so setTheme takes effect for the
		// first inflation.
		pref = PlayerPrefs(this)

		// toString turns a missing value into the string "null" rather than keeping it null.
		val customTheme = pref.prefs.getString("theme_custom_string", "").toString()
		ThemeManager.loadImageThemes(this, customTheme)

		val theme = getCurrentTheme()
		setTheme(theme.themeResId)
		applyTheme(theme)

		// Records which theme this screen was built with; onResume compares against it to detect a
		// change made elsewhere.
		saveViewTheme()

		super.onCreate(savedInstanceState)

		enableEdgeToEdge()

		// Only the main screen registers with the EventBus, and onDestroy unregisters it under the same
		// check, so the two calls stay paired.
		if (isMainScreen()) EventBus.getDefault().register(this)

		setContentView(viewBinding.root)
		// The listener returns insets unchanged and consumes nothing, so child views still receive
		// them.
		ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets -> insets }

		initView(savedInstanceState)
		initListener()
		initObserver()
		applyTheme()

		val window = window
		// Failures while configuring the window controller are printed and ignored so screen
		// creation continues.
		try {
			WindowCompat.setDecorFitsSystemWindows(window, false)

			val insetsController = WindowInsetsControllerCompat(
				window,
				window.decorView
			)
			insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
			insetsController.hide(WindowInsetsCompat.Type.navigationBars())
		} catch (e: Exception) {
			e.printStackTrace()
		}

		isStateSaved = false

		onSetupData()
		onSetupViews()

		// Any app-wide theme change rebuilds this screen, which re-runs the theme setup in
		// onCreate; a screen that already shows that theme (built with it) stays.
		themeChanges.observe(this) {
			if (it != pref.prefs.getInt("view_${javaClass.name}", it)) recreate()
		}
	}

	override fun onDestroy() {
		if (isMainScreen()) EventBus.getDefault().unregister(this)
		saveViewTheme()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		isStateSaved = false
		try {
			// The key matches the name saveViewTheme stores under, javaClass.name, so each screen
			// subclass keeps its own record.
			val viewKey = "view_${javaClass.name}"
			val viewedTheme = pref.prefs.getInt(viewKey, pref.getSelectedTheme())
			// If the stored value is missing, the default is the selected theme, so nothing is
			// reapplied.
			if (viewedTheme != pref.getSelectedTheme()) {
				val theme = getCurrentTheme()

				applyTheme(theme)
				saveViewTheme()

				setTheme(theme.themeResId)
				applyTheme()
				// Only the main screen gets onReloadTheme; other screens just have their window
				// restyled.
				if (this is MainActivity) onReloadTheme()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onStart() {
		super.onStart()
		isStateSaved = false
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Set after saving so isActivityAlive reports false until the next onStart or onResume.
		isStateSaved = true
	}

	fun runOnLifecycle(execute: () -> Unit) {
		lifecycleScope.launchWhenResumed {
			execute()
		}
	}

	abstract fun initView(savedInstanceState: Bundle?)

	/** The binding of this screen; subclasses give it through createBinding or inflateBinding. */
	override fun createBinding(): T = inflateBinding()

	open fun inflateBinding(): T =
		throw IllegalStateException("${javaClass.name} gives no view binding: override createBinding or inflateBinding")

	/** Runs after initView: wires the listeners of the views. */
	open fun initListener() {}

	/** Runs after initListener: starts observing the data the screen shows. */
	open fun initObserver() {}

	/** Restyles the views for the current theme; runs once the views exist and after a theme change. */
	open fun applyTheme() {}

	open fun onSetupViews() {}

	open fun onSetupData() {}

	open fun onReloadTheme() {}

	open fun onFullscreenChanged(isFullscreen: Boolean) {}


	/* ---------------- THEME ---------------- */

	fun applyTheme(appTheme: AppTheme) {
		val window = window
		val drawableRef = Ref.ObjectRef<Drawable?>()
		// Held in a Ref so the background loader can read and replace the same drawable from
		// another thread.
		drawableRef.element = getDrawable(appTheme.backgroundRes)

		if (appTheme.hasImage) {
			val url = if (appTheme.isDownloaded) appTheme.downloadedUrl
			else "file:///android_asset/${appTheme.assetName}"

			val screenPrefs = EntryPointAccessors.fromApplication(this, PrefsEntryPoint::class.java).playerPrefs()
			// Zero means not cached yet; either side being zero triggers a fresh measurement.
			var screenHeight = screenPrefs.prefs.getInt("real_screen_height", 0)
			val sharedPrefs = screenPrefs.prefs
			var screenWidth = sharedPrefs.getInt("real_screen_width", 0)
			// The real screen size is measured once and then cached.
			if (screenHeight == 0 || screenWidth == 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					screenHeight = windowManager.currentWindowMetrics.bounds.height()
					screenWidth = windowManager.currentWindowMetrics.bounds.width()
				} else {
					val metrics = DisplayMetrics()
					windowManager.defaultDisplay.getMetrics(metrics)
					screenHeight = metrics.heightPixels
					screenWidth = metrics.widthPixels
				}
				sharedPrefs.edit().putInt("real_screen_height", screenHeight).apply()
				sharedPrefs.edit().putInt("real_screen_width", screenWidth).apply()
			}

			// The cached size is stored as measured, and this pair orders it by orientation:
			// portrait gives (short side, long side), otherwise the long side comes first. For
			// example 1080 by 2400 becomes 2400 by 1080 in landscape.
			val size = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
				Pair(minOf(screenWidth, screenHeight), maxOf(screenWidth, screenHeight))
			} else {
				Pair(maxOf(screenWidth, screenHeight), minOf(screenWidth, screenHeight))
			}
			// Older devices load the background at half size.
			val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) size.first else size.first / 2
			val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) size.second else size.second / 2

			// Image themes decode off the main thread, and the loader sets the window background
			// itself; only plain themes set it directly below.
			CoroutineScope(Dispatchers.IO).launch(
				block = BackgroundLoader(drawableRef, this, url, width, height, window)
			)
		} else {
			window.setBackgroundDrawable(drawableRef.element)
		}

		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		val barColor = getColor(appTheme.barColorRes)
		window.statusBarColor = barColor
		window.navigationBarColor = barColor

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			window.decorView.windowInsetsController?.let {
				it.setSystemBarsAppearance(
					if (appTheme.isLightBars) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				)
			}
			// Clears legacy flags on R and above so they do not override the appearance set just
			// above.
			window.decorView.systemUiVisibility = 0
		} else {
			WindowCompat.getInsetsController(window, window.decorView)
				.isAppearanceLightStatusBars = appTheme.isLightBars
			window.decorView.systemUiVisibility =
				if (appTheme.isLightBars) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		}
	}

	fun applyColorScheme(colorInt: Int) {
		val window = window
		// This flag is needed for statusBarColor and navigationBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = getColor(colorInt)
		window.navigationBarColor = getColor(colorInt)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			window.decorView.windowInsetsController?.let {
				it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
			}
		} else {
			WindowCompat.getInsetsController(window, window.decorView)
				.isAppearanceLightStatusBars = false
		}
	}

	/**
	 * Persists only the theme id; the window is not restyled here.
	 */
	fun saveTheme(appTheme: AppTheme) {
		setTheme(appTheme.themeResId)
		val editor = pref.prefs.edit()
		editor?.putInt("selected_theme_app", appTheme.id)
		editor?.apply()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Reapplied so image backgrounds are re-sized for the new orientation.
		applyTheme(getCurrentTheme())
	}


	/* ---------------- UTILS ---------------- */

	val isActivityAlive: Boolean
		get() = !isStateSaved && !isFinishing

	/** True while fragment transactions and view changes can still be made. */
	fun canUpdateUi(): Boolean = isActivityAlive && !isDestroyed

	/** Records the theme the given fragment was built with, as saveFragmentViewTheme does. */
	fun saveCurrentFragment(fragmentName: String) = saveFragmentViewTheme(fragmentName)

	fun saveViewTheme() {
		pref.setViewState(pref.getSelectedTheme(), javaClass.name)
	}

	fun saveFragmentViewTheme(fragmentName: String) {
		pref.setViewState(pref.getSelectedTheme(), fragmentName)
	}


	/* ---------------- GETTERS ---------------- */

	fun getPref(): PlayerPrefs = pref

	fun getCurrentTheme(): AppTheme = ThemeManager.getThemeById(pref.getSelectedTheme())

	val viewBinding: T
		get() = binding

	@Suppress("UNCHECKED_CAST")
	val binding: T
		@JvmName("bindingValue")
		get() = bindingHolder.value as T

	/** The view binding of this screen, created on first use. */
	fun getBinding(): T = binding

	/** Same as [getBinding]. */
	fun requireBinding(): T = binding

	open fun isMainScreen(): Boolean = this is MainActivity
}
