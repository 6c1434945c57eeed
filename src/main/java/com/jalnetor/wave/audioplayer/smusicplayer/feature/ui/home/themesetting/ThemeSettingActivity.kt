/*
 * Lets the user choose the app theme from a color list and a picture grid, or build a new picture
 * theme by cropping an image and editing it in EditPictureThemeFragment. initView marks the stored
 * theme id as selected in both adapters and scrolls each list to it. Later selections from
 * selectTheme, the editor's themeID and the adapter callbacks pass through onThemeChanged, which
 * reloads the custom picture themes and restyles the screen. Cropping runs in UCrop through
 * cropLauncher; a successful result only sets pendingChange, and onResume then adds the editor.
 * imagePath and selectedImageUrl carry the cropped file and the original picture across that round
 * trip.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting

import app.adapter.MultiItemAdapter
import app.adapter.ThemePictureAdapter
import analytics.AnalyticsHelper
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.createIfNotExist
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityThemeSettingBinding
import com.yalantis.ucrop.UCrop
import context.AppContextProvider
import edit.theme.ui.EditPictureThemeFragmentListener
import java.io.File
import javax.inject.Inject
import listener.ThemeSettingListener
import model.AppTheme
import pref.SharedPref
import app.core.ThemeManager
import app.theme.ThemeSettingCallback
import app.theme.textColor
import app.theme.ThemeSettingClickListener
import flow.slot.MultiActionFunction
import edit.theme.ui.EditPictureThemeFragment
import androidx.core.os.bundleOf
import app.media.PlayerPrefs
import ui.ThemeBaseActivity

class ThemeSettingActivity : ThemeBaseActivity<ActivityThemeSettingBinding>(0),
    ThemeSettingListener, EditPictureThemeFragmentListener {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    /** Player preferences, set by app.player.ActivityInjector. */
    @JvmField
    var playerPrefs: app.media.PlayerPrefs? = null
    override fun inflateBinding() = ActivityThemeSettingBinding.inflate(layoutInflater)
    @Inject
    lateinit var sharedPref: SharedPref
    private var pictureLayoutManager: GridLayoutManager? = null
    private var cropSource = ""
    /**
     * Path of the crop output; startCrop sets it before UCrop runs, and onResume hands it to the
     * editor.
     */
    private var imagePath = ""
    /**
     * Set by a successful crop result and cleared in onResume, so the editor opens once per crop.
     */
    private var pendingChange: Boolean = false
    lateinit var adapterColor: MultiItemAdapter
    lateinit var adapterPicture: ThemePictureAdapter
    companion object {
        val defaultTheme = ThemeManager.picture13Theme

        /** The theme applied when the selected custom theme is deleted. */
        val DEFAULT_THEME get() = defaultTheme

    }
    override fun initView(savedInstanceState: Bundle?) {
        // The stored theme id is the selection key for both adapters, not a list index; the
        // matching list indices are searched for below.
        val position = themePref.getThemeId()

        adapterColor = MultiItemAdapter(ThemeSettingCallback(this, 0))
        binding.rcvColor.adapter = adapterColor
        adapterColor.replaceItems(ThemeManager.themes)
        adapterColor.selection = position
        adapterColor.notifyDataSetChanged()
        adapterPicture = ThemePictureAdapter(
            ThemeSettingCallback(this, 1),
            MultiActionFunction(6, this)
        )
        binding.rcvPicture.adapter = adapterPicture
        val gridLayoutManager = binding.rcvPicture.layoutManager as GridLayoutManager
        adapterPicture.selectedId = position

        adapterPicture.notifyDataSetChanged()

        // Index of the selected theme in the picture grid; it stays 0 when no selectable theme has
        // that id. With 3 spans, for example, a theme at index 4 sits on the second row, so the
        // app bar collapses.
        var idx = 0
        ThemeManager.selectableThemes.forEachIndexed { i, theme ->
            if (theme.id == position) idx = i
        }
        // Collapse the app bar when the selected picture is beyond the first row
        if (idx >= gridLayoutManager.spanCount) {
            binding.layoutAppbar.setExpanded(false, true)
        }
        binding.rcvPicture.scrollToPosition(idx)
        // The same search over the color themes, so each list scrolls to its own position for the
        // one stored id.
        var idxcolor = 0
        ThemeManager.themes.forEachIndexed { i, theme ->
            if (theme.id == position) idxcolor = i
        }

        binding.rcvColor.scrollToPosition(idxcolor)

        pictureLayoutManager = binding.rcvPicture.layoutManager as? GridLayoutManager

        // The header, the picture label and the grid all take the stored theme's background color,
        // resolved from its color resource.
        val headerColor = getColor(ThemeManager.getThemeById(themePref.getThemeId()).backgroundColor)
        binding.layoutColor.setBackgroundColor(headerColor)
        binding.tvPicture.setBackgroundColor(headerColor)
        binding.rcvPicture.setBackgroundColor(headerColor)
    }
    override fun onSetupViews() {
        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.btnAdd.setOnClickListener(ThemeSettingClickListener(this, 1))

        binding.root.setOnClickListener {
        }

        // Tapping the picture label shows it and hides the guide, and tapping the color label does
        // the reverse; onThemeChanged toggles the same two views for the first-time guide.
        binding.tvPicture.setOnClickListener {
            binding.tvPicture.visible()
            binding.tvGuide.gone()

        }

        binding.tvColor.setOnClickListener {
            binding.tvPicture.gone()
            binding.tvGuide.visible()

        }
        binding.rcvPicture.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * The launcher is registered as a field initializer, so it exists before the activity starts,
     * as the Activity Result API requires. A cancelled or failed crop leaves pendingChange false,
     * so no editor opens.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            pendingChange = true
        }
    }

    fun startCrop(aspectRatioX: Int, aspectRatioY: Int, inputImage: String) {
        // Each call builds a new file name from the current time in milliseconds under
        // filesDir/ImageTheme, and imagePath keeps that path for onResume.
        val fileName = System.currentTimeMillis().toString() + ".jpg"

        imagePath = filesDir.absolutePath + "/ImageTheme/" + fileName
        val sourceUri = Uri.fromFile(File(inputImage))
        val outputFileDir = File(this.filesDir, "ImageTheme/${fileName}")
        outputFileDir.createIfNotExist()
        val destinationUri = Uri.fromFile(outputFileDir)

        // The crop frame uses the width and height passed in as its aspect ratio, and the same two
        // numbers as the largest result size.
        val intent = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(aspectRatioX.toFloat(), aspectRatioY.toFloat())
            .withMaxResultSize(aspectRatioX, aspectRatioY)
            .getIntent(this)
        cropLauncher.launch(intent)

    }

    fun onThemeChanged(id: Int) {
        // The custom picture themes are reloaded from the theme_custom_string preference before
        // the grid redraws, so a theme the editor has just saved is in the list that updateThemeUi
        // then marks as selected.
        ThemeManager.loadImageThemes(this, sharedPref.prefs.getString("theme_custom_string", "").toString())
        adapterPicture.notifyDataSetChanged()
        updateThemeUi(ThemeManager.getThemeById(id))
        binding.rcvPicture.smoothScrollToPosition(0)
        // The guide appears only on the first theme change while this preference flag is unset.
        // The flag is cleared at once, and after 4000 ms the guide is swapped back for the picture
        // label.
        if (sharedPref.prefs.getBoolean("first_open_theme_setting", true)) {
            binding.tvPicture.gone()
            binding.tvGuide.visible()
            sharedPref.prefs.edit {
                putBoolean("first_open_theme_setting", false)
            }
            Handler(mainLooper).postDelayed({
                binding.tvGuide.gone()
                binding.tvPicture.visible()
            }, 4000)

        }
    }
    private fun updateThemeUi(theme: AppTheme){
        FirebaseAnalytics.getInstance(AppContextProvider.get())
            .logEvent("app_theme_change", AnalyticsHelper.params)
        // The new theme's colors and button tints are applied first, then the text styles and icon
        // tints, so the screen matches the theme without being recreated.
        applyBackgroundColor(theme)
        // This screen shows the theme itself; the others rebuild with it (BaseActivity).
        saveViewTheme()
        App.getInstance().themeChanges.value = theme.id
        applyButtonTints(theme)
        binding.tvColor.setTextAppearance(R.style.header_16)
        binding.tvPicture.setTextAppearance(R.style.header_16)
        binding.tvHeader.setTextAppearance(R.style.header_20)
        binding.tvGuide.setTextColor(theme.textColor)
        binding.imgBack.tintImage(ThemeManager.getIconTintColor(this))
        binding.imgAdd.tintImage(ThemeManager.getIconTintColor(this))
        // Both adapters take the id as their selection and redraw, which moves the selected mark
        // to the new theme in the color list and in the picture grid.
        val themeId = theme.id
        adapterPicture.selectedId = themeId
        adapterPicture.notifyDataSetChanged()
        adapterColor.selection = themeId
        adapterColor.notifyDataSetChanged()
        adapterColor.notifyDataSetChanged()
        adapterPicture.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // While the picture grid is in edit mode, Back only leaves that mode; a second press
        // closes the screen.
        if (adapterPicture.isEditMode) {
            adapterPicture.toggleEditMode()
        } else {
            super.onBackPressed()
        }
    }

    /** The picture the user picked for a new picture theme (the crop's source). */
    var selectedImageUrl: String = ""

    /** The picture the editor works on. */
    var templateUrl: String = ""

    /** The stored theme choice, as the delete action reads it. */
    val sharedPrefs get() = themePref

    /** The app preferences (rate prompt, screen size). */
    fun appPreferences(): PlayerPrefs = sharedPref

    /** Makes [theme] the app's theme and shows it selected. */
    fun selectTheme(theme: AppTheme) {
        onThemeChanged(theme.id)
    }

    /** A picture was picked: it is cropped to the screen's shape, then edited. */
    override fun loadThemeImage(width: Int, height: Int, url: String) {
        // The picked picture is kept so the editor can receive it as arg_source_image after the
        // crop.
        selectedImageUrl = url
        startCrop(width, height, url)
    }

    /** The editor asks for a new crop of the picked picture. */
    fun cropImage(width: Int, height: Int, url: String) {
        startCrop(width, height, url)
    }

    /** The editor saved the theme [id]: it becomes the selected theme. */
    override fun themeID(id: Int) {
        onThemeChanged(id)
    }

    /** After a successful crop the cropped picture opens in the picture-theme editor. */
    override fun onResume() {
        super.onResume()
        // An activity result is delivered before onResume, so a flag set by cropLauncher is
        // already visible in this call.
        if (pendingChange) {
            pendingChange = false
            templateUrl = imagePath
            val editor = EditPictureThemeFragment().apply {
                arguments = bundleOf(
                    "arg_path_image" to imagePath,
                    "arg_source_image" to selectedImageUrl
                )
            }
            // commitAllowingStateLoss lets the add go ahead even if the activity state has already
            // been saved; the editor is tagged with its class's simple name.
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, editor, EditPictureThemeFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }
}
