package parser

import android.util.Log
import app.evmerex.StoreServer
import model.Animation
import model.Category
import model.DownloadConfig
import model.Tag
import model.ThemeDetail
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.PercentUtil

/**
 * Reads the store's answers for the online theme-detail view model; the list formats are the
 * ones PercentUtil reads for the store screens.
 */
object ThemeJsonParser {

    /** Whether the answer's "status" is "OK" (a missing status throws). */
    @JvmStatic
    @Throws(JSONException::class)
    fun isSuccess(response: JSONObject): Boolean = PercentUtil.isStatusOk(response)

    /** The files of a theme's "download_config" text (a JSON array of {name, size}). */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseDownloadConfigs(json: String): List<DownloadConfig> = PercentUtil.parseFileList(json)

    /** A theme's categories ({id} objects; unknown ids count as "other"). */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseCategories(json: JSONArray): List<Category> = PercentUtil.parseCategories(json)

    /** A theme's tags ({id} objects; unknown ids count as "other"). */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseTags(json: JSONArray): List<Tag> = PercentUtil.parseCategoryItems(json)

    /** A theme's animation packs ({id, name, download_config} objects). */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseAnimations(json: JSONArray): List<Animation> = PercentUtil.parseAnimations(json)

    /**
     * The similar themes listed with a theme ("list_same"): each needs id, name and path; the
     * preview images, flags and files are read when present.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseSameThemes(json: JSONArray): List<ThemeDetail> {
        val themes = ArrayList<ThemeDetail>(json.length())
        for (i in 0 until json.length()) {
            val obj = json.getJSONObject(i)
            val theme = ThemeDetail()
            theme.id = obj.getInt("id")
            theme.name = obj.getString("name")
            theme.path = obj.getString("path")
            val folderUrl = StoreServer.url("/player/themes/") + theme.path + "/"
            theme.previewThumbImage = obj.optString("preview_thumb_image")
            theme.previewImage = obj.optString("preview_image")
            theme.previewThumbUrl = folderUrl + theme.previewThumbImage
            theme.previewUrl = folderUrl + theme.previewImage
            theme.isVip = obj.optInt("vip") == 1
            theme.isNew = obj.optInt("new") == 1
            theme.downloadCount = obj.optInt("download_count")
            theme.totalSize = obj.optInt("total_size")
            if (obj.has("download_config")) {
                try {
                    theme.downloadConfigs = parseDownloadConfigs(obj.getString("download_config"))
                } catch (e: JSONException) {
                    Log.d("ThemeParser", "convert download config failed")
                }
            }
            themes.add(theme)
        }
        return themes
    }
}
