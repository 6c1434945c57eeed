/*
 * Runs the edit-picture screen's button actions, picking one behaviour from an integer code fixed
 * when the listener is built. Codes 0 and 1 switch dark or light mode. Code 2 shows the quit
 * dialog, code 3 opens image selection on the host activity, and code 4 hands the crop to that
 * activity. Any other code saves: on an IO coroutine it blurs the template view, writes it as a
 * JPEG over the template file, takes a new id from preferences and stores the theme list as JSON.
 * Back on the main thread it removes the fragment and reports the id to the activity.
 */
package edit.theme.ui

import android.graphics.Bitmap
import android.view.View
import androidx.core.os.bundleOf
import app.core.ThemeManager
import app.model.CustomTheme
import app.ui4.QuitEditImageDialog
import app.ui4.SelectImageDialog
import com.google.gson.Gson
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import jp.wasabeef.blurry.internal.Blur
import jp.wasabeef.blurry.internal.BlurFactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The code comes from onSetup, which wires 0 to 5; 5 has no branch of its own, so it reaches the
 * save branch.
 */
class EditPictureClickListener(
    private val fragment: EditPictureThemeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.setDarkMode(true)
            1 -> fragment.setDarkMode(false)
            2 -> {
                QuitEditImageDialog().showSafely(
                    fragment.childFragmentManager,
                    QuitEditImageDialog::class.java.simpleName
                )
            }
            3 -> {
                val listener = fragment.listener
                if (listener != null) {
                    // The host is used both as the fragment's listener and as the
                    // ThemeSettingActivity whose fragment manager shows the dialog.
                    val activity = listener as ThemeSettingActivity
                    val dialog = SelectImageDialog()
                    // The dialog receives the path of the picture being edited under the
                    // arg_url_template key.
                    dialog.arguments = bundleOf("arg_url_template" to fragment.templateUrl)
                    dialog.showSafely(
                        activity.supportFragmentManager,
                        SelectImageDialog::class.java.simpleName
                    )
                }
            }
            4 -> {
                val listener = fragment.listener
                if (listener != null) {
                    val activity = listener as ThemeSettingActivity
                    // The current template path is set on the activity before the crop is started
                    // with the screen size and source image.
                    activity.templateUrl = fragment.templateUrl
                    activity.cropImage(
                        fragment.screenWidth,
                        fragment.screenHeight,
                        fragment.imageUrl
                    )
                }
            }
            else -> {
                fragment.binding.layoutLoading.visible()
                // The save runs off the main thread, so each view access that needs the main
                // thread is wrapped in withContext(Dispatchers.Main).
                CoroutineScope(Dispatchers.IO).launch {
                    val progress = fragment.binding.seekBlur.progress
                    val img = if (progress == 0) {
                        fragment.originalBitmap
                    } else {
                        try {
                            // The radius is half the bar value with a floor of 1: 1 gives 1, 50
                            // gives 25, 100 gives 50. The preview divides by four instead, so a
                            // saved blur is stronger than the preview at the same setting.
                            val radius = if (progress < 2) 1 else progress / 2
                            // Helper view created by the blur builder; it is never attached
                            View(fragment.requireContext()).setTag("b")
                            val factor = BlurFactor()
                            factor.radius = radius
                            factor.sampling = 1
                            val imgTemplate = fragment.binding.imgTemplate
                            // The size comes from the template view's measured size, which is also
                            // the size of the drawing-cache snapshot being blurred.
                            factor.width = imgTemplate.measuredWidth
                            factor.height = imgTemplate.measuredHeight
                            // Blur a snapshot of the template view taken from its drawing cache
                            val drawingCache = withContext(Dispatchers.Main) {
                                imgTemplate.isDrawingCacheEnabled = true
                                // Destroying the old cache before reading drawingCache makes the
                                // snapshot show the view as it is now.
                                imgTemplate.destroyDrawingCache()
                                imgTemplate.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
                                imgTemplate.drawingCache
                            }
                            val blurred = Blur.of(imgTemplate.context, drawingCache, factor)
                            // The snapshot is recycled once blurring returns; only the blurred
                            // bitmap is used after this.
                            withContext(Dispatchers.Main) { drawingCache.recycle() }
                            blurred
                        } catch (e: Exception) {
                            fragment.originalBitmap
                        }
                    }
                    // A null image, which happens while the picture is still loading, skips the
                    // write, but the theme is still registered below; write errors are ignored.
                    img?.let {
                        val file = File(fragment.templateUrl)
                        try {
                            FileOutputStream(file).use { stream ->
                                it.compress(Bitmap.CompressFormat.JPEG, 30, stream)
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // The id is the stored counter, defaulting to 99999, and the counter is then
                    // stored one higher: the first save gets 99999 and stores 100000.
                    val customId = fragment.sharedPref.preferences.getInt("theme_custom_max_id", 99999)
                    val preferences = fragment.sharedPref.preferences
                    val maxId = preferences.getInt("theme_custom_max_id", 99999)
                    val editor = preferences.edit()
                    editor.putInt("theme_custom_max_id", maxId + 1)
                    editor.apply()

                    val theme = CustomTheme(
                        customId,
                        File(fragment.templateUrl).name
                    )
                    // The mode is 1 for dark and 0 for light, taken from the last setDarkMode
                    // call.
                    theme.mode = if (fragment.isDark) {
                        1
                    } else {
                        0
                    }
                    // The theme is added to the shared list in ThemeManager, then the whole list
                    // is stored again as JSON under theme_custom_string.
                    val imageList = ThemeManager.imageThemeConfigs
                    imageList.add(theme)
                    val strTheme = if (imageList.isEmpty()) {
                        ""
                    } else {
                        Gson().toJson(imageList)
                    }
                    val themeEditor = fragment.sharedPref.preferences.edit()
                    themeEditor.putString("theme_custom_string", strTheme)
                    themeEditor.apply()
                    withContext(Dispatchers.Main) {
                        // While the fragment is paused no UI step runs, so the loading layer stays
                        // up and the fragment stays, even though the file and preferences are
                        // already saved.
                        if (!fragment.paused) {
                            try {
                                // If runInBaseActivity throws, the same three steps are run
                                // directly.
                                fragment.runInBaseActivity {
                                    fragment.binding.layoutLoading.gone()
                                    fragment.removeSelf()
                                    (fragment.listener as ThemeSettingActivity?)?.themeID(customId)
                                }
                            } catch (e: Exception) {
                                fragment.binding.layoutLoading.gone()
                                fragment.removeSelf()
                                (fragment.listener as ThemeSettingActivity?)?.themeID(customId)
                            }
                        }
                    }
                }
            }
        }
    }
}
