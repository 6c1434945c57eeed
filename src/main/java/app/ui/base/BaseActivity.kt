package app.ui.base

import Y1.f_2
import Y1.s_2
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.d0_2
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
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
import app.theme.AppTheme
import app.visualizer.viewmodel.FunctionObserver
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base for every screen: applies the selected theme before the view exists, restyles when the
 * theme changes, and tracks whether state was saved so callers can check isActivityAlive.
 */
abstract class BaseActivity : AppCompatActivity(), ThemeHost {

	lateinit var pref: PlayerPrefs
	private val binding: Lazy<ViewBinding> = lazy(BindingInitializer(0, this))
	private var navigator: ((Any?) -> Unit)? = null
	private var isStateSaved = false

	private var bindingHelper: InterNoneRewardAd? = null

	private val themeChanges =
		App.instance.themeChanges

	private val activityLauncher = registerForActivityResult(
		d0_2(3),
		CallbackDispatcher(4, this)
	)


	/* ---------------- LIFECYCLE ---------------- */

	override fun onCreate(savedInstanceState: Bundle?) {
		// Prefs and theme must be ready before super.onCreate so setTheme takes effect for the
		// first inflation.
		pref = PlayerPrefs(this)

		// toString turns a missing value into the string "null" rather than keeping it null.
		val customTheme = pref.prefs.getString("theme_custom_string", "").toString()
		ThemeManager.loadImageThemes(this, customTheme)

		val theme = currentTheme
		setTheme(theme.themeResId)
		applyTheme(theme)

		// Records which theme this screen was built with; onResume compares against it to detect a
		// change made elsewhere.
		saveViewTheme()

		super.onCreate(savedInstanceState)

		q()

		// Only the main screen registers with eb.d_2, and onDestroy unregisters it under the same
		// check, so the two calls stay paired.
		if (isMainScreen) eb.d_2.b().i(this)

		setContentView(viewBinding.root)
		// The listener returns insets unchanged and consumes nothing, so child views still receive
		// them.
		ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets -> insets }

		initView(savedInstanceState)

		val window = window
		// Failures while configuring the window controller are printed and ignored so screen
		// creation continues.
		try {
			s_2.p(window, false)

			val insetsController = WindowInsetsControllerCompat(
				window,
				window.decorView
			)
			insetsController.a.g(2)
			insetsController.a.r()
		} catch (e: Exception) {
			e.printStackTrace()
		}

		isStateSaved = false

		onSetupData()
		onSetupViews()

		// Any app-wide theme change rebuilds this screen, which re-runs the theme setup in
		// onCreate.
		themeChanges.observe(this, FunctionObserver {
			recreate()
		})
	}

	override fun onDestroy() {
		if (isMainScreen) eb.d_2.b().k(this)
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
			val viewedTheme = pref.prefs.getInt(viewKey, pref.selectedTheme)
			// If the stored value is missing, the default is the selected theme, so nothing is
			// reapplied.
			if (viewedTheme != pref.selectedTheme) {
				val theme = currentTheme

				applyTheme(theme)
				saveViewTheme()

				setTheme(theme.themeResId)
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
		lifecycleScope.a {
			execute()
		}
	}

	abstract fun initView(savedInstanceState: Bundle?)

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

			val screenPrefs = f_2.d(this, PrefsEntryPoint::class.java).playerPrefs()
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
			// portrait gives (width, height), otherwise the sides swap. For example 1080 by 2400
			// becomes 2400 by 1080 in landscape.
			val size = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
				Pair(screenWidth, screenHeight)
			} else {
				Pair(screenHeight, screenWidth)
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
			ViewCompat.getWindowInsetsController(
				window.decorView
			)?.a?.q(appTheme.isLightBars)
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
			ViewCompat.getWindowInsetsController(
				window.decorView
			)?.a?.q(true)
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
		applyTheme(currentTheme)
	}


	/* ---------------- UTILS ---------------- */

	val isActivityAlive: Boolean
		get() = !isStateSaved && !isFinishing

	fun saveViewTheme() {
		pref.setViewState(pref.selectedTheme, javaClass.name)
	}

	fun saveFragmentViewTheme(fragmentName: String) {
		pref.setViewState(pref.selectedTheme, fragmentName)
	}


	/* ---------------- GETTERS ---------------- */

	val currentTheme: AppTheme
		get() = ThemeManager.getThemeById(pref.selectedTheme)

	val viewBinding: ViewBinding
		get() = binding.value

	open val isMainScreen: Boolean
		get() = this is MainActivity
}
