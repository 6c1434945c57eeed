/*
 * Lets the user choose between a light and a dark theme and previews each choice straight away.
 * initViews looks up the two candidates from AppBootstrap's stored ids, fills both thumbnails and
 * preselects dark. Each tile click sets selectedTheme and calls applyTheme. applyTheme saves and
 * applies the theme on the host activity, then repaints the tile highlight, preview, title colour,
 * icon tint and background. The Done button commits the current selection once more and dispatches
 * onward. applyTheme and Done both cast requireActivity() to BaseActivity, so the fragment must be
 * hosted by one.
 */
package app.theme

import app.ui.base.BaseBindingFragment
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.bootstrap.AppBootstrap
import app.core.ThemeManager
import app.database.CallbackDispatcher
import app.media.PlayerPrefs
import javax.inject.Inject
import app.model.AppTheme
import app.res.DrawableRes
import app.ui.base.BaseActivity
import app.ui.base.applyThemeBackground
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivitySelectThemeBinding

class ThemeSelectFragment : BaseBindingFragment<ActivitySelectThemeBinding>() {

    private val viewModel: ThemeViewModel by viewModels()

    lateinit var lightTheme: AppTheme
    lateinit var darkTheme: AppTheme
    /**
     * Overwritten with darkTheme in initViews before applyTheme first reads it.
     */
    var selectedTheme: AppTheme = ThemeManager.picture1Theme
    /**
     * Drawable id of the large preview, set by applyTheme to light_t or dark_t.
     */
    var themeRes: Int = 0

    @Inject
    lateinit var sharedPref: PlayerPrefs

    override fun initViews(savedInstanceState: Bundle?) {
        // Starts the native ad request through the view model before the themes are resolved.
        viewModel.loadNativeAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        // Fall back to the built-in themes when the stored ids match no picture theme
        lightTheme = ThemeManager.pictureThemes.firstOrNull { it.id == AppBootstrap.lightTheme.toInt() } ?: ThemeManager.picture5Theme
        darkTheme = ThemeManager.pictureThemes.firstOrNull { it.id == AppBootstrap.darkTheme.toInt() } ?: ThemeManager.picture13Theme

        // Picture themes are decoded from their asset file, and use closes the stream once the
        // Drawable is built; other themes show their previewRes.
        if (lightTheme.isPicture) {
            val lightDrawable = requireActivity().assets.open(lightTheme.assetPath).use { Drawable.createFromStream(it, null) }
            binding.ivLight.setImageDrawable(lightDrawable)
        } else {
            binding.ivLight.setImageResource(lightTheme.previewRes)
        }

        if (darkTheme.isPicture) {
            val darkDrawable = requireActivity().assets.open(darkTheme.assetPath).use { Drawable.createFromStream(it, null) }
            binding.ivDark.setImageDrawable(darkDrawable)
        } else {
            binding.ivDark.setBackgroundResource(darkTheme.previewRes)
        }

        // Opens with dark selected, so the first applyTheme paints the dark highlight and preview.
        selectedTheme = darkTheme
        applyTheme()
    }

    override fun setupListeners() {
        binding.frLight.setOnClickListener {
            selectedTheme = lightTheme
            applyTheme()
        }
        binding.frDark.setOnClickListener {
            selectedTheme = darkTheme
            applyTheme()
        }
        // Saves, applies and reloads the same theme that applyTheme already handled, then
        // dispatches; the double-click guard keeps this from running twice on a quick double tap.
        binding.btnDone.onAvoidDoubleClick {
            (requireActivity() as BaseActivity<*>).saveTheme(selectedTheme)
            (requireActivity() as BaseActivity<*>).applyTheme(selectedTheme)
            (requireActivity() as BaseActivity<*>).onReloadTheme()
            // First run done: marked as opened, and on to the main screen.
            CallbackDispatcher(20, this).invoke(null)
        }
    }

    fun applyTheme() {
        val baseAct = (requireActivity() as BaseActivity<*>)
        baseAct.saveTheme(selectedTheme)
        baseAct.applyTheme(selectedTheme)
        baseAct.onReloadTheme()
        // Anything not equal to lightTheme is treated as dark. If both stored ids resolve to the
        // same theme, the light branch wins.
        if (selectedTheme == lightTheme) {
            themeRes = DrawableRes.light_t
            binding.frLight.setBackgroundResource(DrawableRes.bg_radius_border_2)
            binding.frDark.setBackgroundResource(DrawableRes.bg_radius_border_2_unselect)
        } else {
            themeRes = DrawableRes.dark_t
            binding.frDark.setBackgroundResource(DrawableRes.bg_radius_border_2)
            binding.frLight.setBackgroundResource(DrawableRes.bg_radius_border_2_unselect)
        }
        // Glide loads the drawable resource id into the preview image view.
        Glide.with(this).load(themeRes).into(binding.ivPreview)
        binding.tevTitle.setTextColor(ThemeManager.getPrimaryTextColor(requireContext()))
        binding.ivDone.setTint(ThemeManager.getIconTintColor(requireContext()))

        // Picture themes are drawn through applyThemeBackground; other themes use their previewRes
        // directly as the background.
        if (selectedTheme.isPicture) {
            applyThemeBackground(selectedTheme, binding.root)
            applyThemeBackground(selectedTheme, binding.ivPreview)
        } else {
            binding.root.setBackgroundResource(selectedTheme.previewRes)
            binding.ivPreview.setBackgroundResource(selectedTheme.previewRes)
        }
    }

    override fun createBinding(): ActivitySelectThemeBinding = ActivitySelectThemeBinding.inflate(layoutInflater)
}
