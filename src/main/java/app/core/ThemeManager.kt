/*
 * Holds the app's theme catalogue and resolves the colours of the current theme. The built-in
 * colour themes, the themes made from image files and the bundled picture themes are joined into
 * allThemes, which getThemeById searches by id. The card, bar, icon and accent getters take that
 * id from PlayerPrefs. The other colour getters resolve attributes from the passed Context's theme
 * instead. loadImageThemes parses a JSON list of CustomTheme, rebuilds importedThemes from the
 * configs whose image file exists, and then rebuilds allThemes and selectableThemes; until it
 * runs, allThemes holds only the built-in and picture themes, and selectableThemes is empty.
 */
package app.core

import app.media.PlayerPrefs
import files.FileUtils
import json.JsonConverter
import android.content.Context
import android.util.TypedValue
import theme.AppTheme
import theme.CustomTheme
import app.res.AttrIds
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.Style
import util.ArrayUtils
import util.ListUtils
import java.io.File

object ThemeManager {
    /**
     * These form the first block of allThemes, so the entry with id 1 is the fallback of
     * getThemeById. The ids are not in ascending order, and lookups go by id, not by position.
     */
    val themes: ArrayList<AppTheme> = ListUtils.newArrayList(
        AppTheme(1, Style.Theme_One, DrawableRes.bg_theme_app_1, null, "", ResourceIds.transparent, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388552),
        AppTheme(3, Style.Theme_Three, DrawableRes.bg_theme_app_3, null, "", ResourceIds.transparent, true, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388488),
        AppTheme(11, Style.Theme_CL_11, DrawableRes.bg_theme_app_11, null, "", ResourceIds.transparent, true, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388488),
        AppTheme(6, Style.Theme_Six, DrawableRes.bg_theme_app_6, null, "", ResourceIds.transparent, true, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388488),
        AppTheme(12, Style.Theme_CL_12, DrawableRes.bg_theme_app_12, null, "", ResourceIds.transparent, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388552),
        AppTheme(9, Style.Theme_CL_9, DrawableRes.bg_theme_app_9, null, "", ResourceIds.transparent, true, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388488),
        AppTheme(7, Style.Theme_CL_7, DrawableRes.bg_theme_app_7, null, "", ResourceIds.transparent, true, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388488),
        AppTheme(8, Style.Theme_CL_8, DrawableRes.bg_theme_app_8, null, "", ResourceIds.transparent, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388552),
        AppTheme(10, Style.Theme_CL_10, DrawableRes.bg_theme_app_10, null, "", ResourceIds.transparent, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388552),
        AppTheme(13, Style.Theme_CL_13, DrawableRes.bg_theme_app_13, null, "", ResourceIds.transparent, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388552),
        AppTheme(4, Style.Theme_Four, DrawableRes.bg_theme_app_4, null, "", ResourceIds.transparent, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388552),
        AppTheme(2, Style.Theme_Two, DrawableRes.bg_theme_app_2, null, "", ResourceIds.transparent, true, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388488),
        AppTheme(5, Style.Theme_Five, DrawableRes.bg_theme_app_5, null, "", ResourceIds.transparent, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388552)
    )

    /**
     * Its id, 1000, heads selectableThemes but is never added to allThemes, so getThemeById(1000)
     * returns the fallback allThemes[0].
     */
    val defaultTheme: AppTheme = AppTheme(1000, Style.Theme_One, DrawableRes.bg_theme_app_3, null, null, 0, false, true, true, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8387960)
    /**
     * This template and the next one appear in no list; loadImageThemes copies only their styleRes
     * and backgroundRes into imported themes, using this one for config type 1 and the other for
     * any other type.
     */
    val colorTemplateTheme: AppTheme = AppTheme(9999, Style.Theme_Three, DrawableRes.bg_theme_app_3, null, null, 0, true, true, true, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8387896)
    val pictureTemplateTheme: AppTheme = AppTheme(8888, Style.Theme_Picture_5, DrawableRes.bg_theme_app_13, null, null, 0, false, true, true, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8387960)
    val picture1Theme: AppTheme = AppTheme(1001, Style.Theme_Picture_One, DrawableRes.bg_theme_app_3, "skinapp/bg_1.jpg", null, 0, true, true, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388400)
    val picture5Theme: AppTheme = AppTheme(1005, Style.Theme_Picture_5, DrawableRes.bg_theme_app_13, "skinapp/bg_5.jpg", null, 0, false, true, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388464)
    /**
     * The named picture themes are the same instances placed inside pictureThemes below.
     */
    val picture13Theme: AppTheme = AppTheme(1013, Style.Theme_Three, DrawableRes.bg_theme_app_3, "skinapp/bg_13.png", null, ResourceIds.transparent, true, true, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388368)

    /**
     * Only the first entry sets the eleventh flag and fills the decoration drawables; every other
     * entry passes 0 for them. This order is kept in allThemes and selectableThemes.
     */
    val pictureThemes: ArrayList<AppTheme> = ListUtils.newArrayList(
        AppTheme(
            1014,
            Style.Theme_Picture_14,
            DrawableRes.bg_theme_app_3,
            "skinapp/bg_14.jpg",
            null,
            ResourceIds.transparent,
            true,
            true,
            false,
            false,
            true,
            DrawableRes.ic_snow_flower,
            DrawableRes.ic_more_option_cover,
            DrawableRes.ic_app_name,
            DrawableRes.ic_playlist_border,
            DrawableRes.ic_playlist_bow_tie,
            DrawableRes.bg_playlist,
            DrawableRes.ic_play_fab,
            DrawableRes.ic_snow_1,
            DrawableRes.ic_snow_2,
            DrawableRes.ic_snow_3,
            3856
        ),
        picture13Theme,
        picture1Theme,
        AppTheme(1003, Style.Theme_Picture_3, DrawableRes.bg_theme_app_3, "skinapp/bg_3.jpg", null, 0, true, true, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388400),
        picture5Theme,
        AppTheme(1004, Style.Theme_Picture_4, DrawableRes.bg_theme_app_3, "skinapp/bg_4.jpg", null, 0, true, true, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388400),
        AppTheme(1008, Style.Theme_Picture_8, DrawableRes.bg_theme_app_13, "skinapp/bg_8.jpg", null, 0, false, true, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388464)
    )

    /**
     * This must be declared before allThemes, whose initializer reads it during object init, when
     * it is still empty.
     */
    val importedThemes: ArrayList<AppTheme> = ArrayList()
    /**
     * Holds every parsed config, including those whose image file is missing, so it can be longer
     * than importedThemes.
     */
    val imageThemeConfigs: ArrayList<CustomTheme> = ArrayList()
    /**
     * Filled only by loadImageThemes.
     */
    val selectableThemes: ArrayList<AppTheme> = ArrayList()

    /**
     * The playing song (the player's current-song LiveData): screens that restyle the playing row
     * observe it under this name.
     */
    val currentTheme: androidx.lifecycle.LiveData<app.model2.Song?>
        get() = app.player.PlayerHolder.currentSongData

    /** The themes the custom theme screen lists (its adapter shows this very list). */
    val customThemes: ArrayList<AppTheme> get() = selectableThemes

    /**
     * Its initial content is themes followed by pictureThemes, because importedThemes is empty at
     * this point.
     */
    val allThemes: ArrayList<AppTheme> = ArrayList<AppTheme>().apply {
        addAll(themes)
        addAll(importedThemes)
        addAll(pictureThemes)
    }

    /**
     * Each attribute getter resolves with resolveRefs set to true, so an attribute that points at
     * a colour resource yields the colour itself in data; the result follows the theme of the
     * given context, not PlayerPrefs.
     */
    fun getPrimaryBgColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.bg_primary, it, true) }.data

    fun getSecondaryBgColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.bg_secondary, it, true) }.data

    /**
     * Each of these PlayerPrefs getters builds a PlayerPrefs, reads selectedTheme and looks it up;
     * an unknown id such as 1000 yields the values of the theme with id 1.
     */
    fun getThemeCardColor(context: Context): Int =
        getThemeById(PlayerPrefs(context).selectedTheme).cardColor

    fun getIconBgColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.icon_bg, it, true) }.data

    fun getThemeBarColor(context: Context): Int =
        getThemeById(PlayerPrefs(context).selectedTheme).barColor

    fun getThemeIconColor(context: Context): Int =
        getThemeById(PlayerPrefs(context).selectedTheme).iconColor

    fun getThemeAccentColor(context: Context): Int =
        getThemeById(PlayerPrefs(context).selectedTheme).accentColor

    fun getIconTintColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.icon_tint, it, true) }.data

    fun getButtonTextColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.text_btn, it, true) }.data

    /** Background of cards drawn like the mini player (the native ad cards). */
    fun bgmini(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.bg_secondary, it, true) }.data

    fun getPrimaryTextColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.text_primary, it, true) }.data

    // si no hay tema con ese id, se usa el primero de la lista
    fun getThemeById(id: Int): AppTheme =
        allThemes.firstOrNull { it.id == id } ?: allThemes[0]

    /**
     * This is true exactly when the resolved attribute's data is nonzero.
     */
    fun isEventTheme(context: Context): Boolean =
        TypedValue().also { context.theme.resolveAttribute(AttrIds.is_event_theme, it, true) }.data != 0

    fun loadImageThemes(context: Context, jsonString: String) {
        // The image files are expected under filesDir/ImageTheme/, and config.imageName is
        // resolved against that folder.
        val filesDir = FileUtils.concat(context.filesDir.absolutePath, "/ImageTheme/")
        // Clearing first makes each call replace the imported themes rather than append to them,
        // including when parsing fails.
        importedThemes.clear()
        imageThemeConfigs.clear()
        // Any exception, for example from malformed JSON, yields an empty list, which leaves only
        // the built-in themes, the picture themes and defaultTheme.
        val configs: List<CustomTheme> = try {
            ArrayUtils.toList(JsonConverter().fromJson(Array<CustomTheme>::class.java, jsonString))
        } catch (e: Exception) {
            ArrayList()
        }
        imageThemeConfigs.addAll(configs)
        if (configs.isNotEmpty()) {
            configs.forEach { config ->
                if (File(FileUtils.concat(filesDir, config.imageName)).exists()) {
                    // tipo 1: plantilla de color; otro: plantilla de imagen
                    val isColorTemplate = config.type == 1
                    // Only type 1 selects the colour template; any other value, 0 included,
                    // selects the picture template.
                    val source = if (isColorTemplate) colorTemplateTheme else pictureTemplateTheme
                    val templateId = source.styleRes
                    val style = source.backgroundRes
                    val bgPath = FileUtils.concat(filesDir, config.imageName)
                    val colorFilter = 0
                    val theme = if (isColorTemplate) {
                        // The id comes from config.id; if it repeats a built-in id such as 3,
                        // getThemeById(3) still returns the built-in theme, because themes
                        // precedes importedThemes in allThemes.
                        AppTheme(config.id, templateId, style, null, bgPath, colorFilter, true, true, false, true, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8386344)
                    } else {
                        AppTheme(config.id, templateId, style, null, bgPath, colorFilter, false, true, false, true, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8386408)
                    }
                    // Inserting at 0 reverses the config order: configs A, B, C with all images
                    // present give importedThemes C, B, A.
                    importedThemes.add(0, theme)
                }
            }
        }
        // The rebuild keeps the initializer's order, so allThemes[0] stays the theme with id 1.
        allThemes.clear()
        allThemes.addAll(themes)
        allThemes.addAll(importedThemes)
        allThemes.addAll(pictureThemes)
        // The selectable list is defaultTheme, then the imported themes, then the picture themes;
        // the built-in colour themes are not included.
        selectableThemes.clear()
        selectableThemes.add(defaultTheme)
        selectableThemes.addAll(importedThemes)
        selectableThemes.addAll(pictureThemes)
    }
}
