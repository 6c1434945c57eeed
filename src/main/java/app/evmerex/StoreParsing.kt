package app.evmerex

import app.media.PlayerPrefs
import app.model2.DownloadConfig
import org.json.JSONArray
import org.json.JSONException
import util.PercentUtil

/*
 * Parsing steps of the store's theme detail (ThemeStoreViewModel.parseThemeDetail) that sit
 * beside PercentUtil's.
 */

/**
 * The files named in a theme's "download_config" text (a JSON array of {name, size}), one
 * DownloadConfig per file, its value being the file name.
 */
@Throws(JSONException::class)
internal fun PercentUtil.Companion.parseDownloadConfig(json: String): List<DownloadConfig> =
    parseFileList(json).map { DownloadConfig(it.name) }

/** The ids of a theme's "category_id" array ({id} objects), as text. */
@Throws(JSONException::class)
internal fun PercentUtil.Companion.parseCategoryIds(json: JSONArray): ArrayList<String> = parseIds(json)

/** The ids of a theme's "tag_id" array ({id} objects), as text. */
@Throws(JSONException::class)
internal fun PercentUtil.Companion.parseTagIds(json: JSONArray): ArrayList<String> = parseIds(json)

private fun parseIds(json: JSONArray): ArrayList<String> {
    val ids = ArrayList<String>(json.length())
    for (i in 0 until json.length()) {
        ids.add(json.getJSONObject(i).getInt("id").toString())
    }
    return ids
}

/** The base path of the preset in use (the one the user selected last). */
internal fun PlayerPrefs.getAppliedThemePath(): String = getSelectedPreset()
