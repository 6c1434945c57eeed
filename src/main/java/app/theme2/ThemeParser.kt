/*
 * Turns a JSON array of theme sections from the store server into ThemeItem objects, keeping only
 * sections that end up with content. parseResponse reads each section's id, type and title, and
 * uses ThemeTitles to swap in a localized title when title_id is nonzero. It then fills one list
 * by type: 0 from listTheme via parseThemeArray, 1 from listBanner, and 2 from listCategory, which
 * is merged into the shared CategoryList.CATEGORIES rather than kept on the item. Sections of any
 * other type never set hasItems and are dropped.
 */
package app.theme2

import app.evmerex.StoreServer
import android.content.Context
import android.util.Log
import app.model3.BannerItem
import app.model3.CategoryItem
import app.model3.ThemeItem
import util.PercentUtil
import app.model2.JalveMex
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException

object ThemeParser {

    var themes: ArrayList<ThemeItem> = ArrayList()
    var themeCount: Int = 0

    /**
     * Delegates conversion to PercentUtil.parseThemes and catches and logs any exception, so the
     * caller gets an empty list instead of a failure and cannot tell a bad array from an empty
     * one.
     */
    fun parseThemeArray(array: JSONArray): ArrayList<JalveMex> {
        var themes: ArrayList<JalveMex> = ArrayList()
        try {
            themes = PercentUtil.parseThemes(array)
            Log.d("naoh", "Total theme ${themes.size}")
        } catch (e: Exception) {
            Log.d("naoh", "Convert failed " + e.message)
        }
        return themes
    }

    /**
     * Missing or mistyped top-level keys (id, type, title, title_id) and non-object entries throw
     * JSONException out of this method, which discards sections already parsed; failures inside
     * the per-type lists are caught instead.
     */
    @Throws(JSONException::class)
    fun parseResponse(context: Context, response: JSONArray): ArrayList<ThemeItem> {
        var themes: ArrayList<ThemeItem> = ArrayList()
        val count = response.length()
        (0 until count).forEach { i ->
            val themeObj = response.getJSONObject(i)
            val id = themeObj.getInt("id")
            val type = themeObj.getInt("type")
            var title = themeObj.getString("title")
            val titleId = themeObj.getInt("title_id")
            // A nonzero title_id replaces the server title even when no table entry matches, and
            // the title then becomes empty; for example, type 0 with title_id 12 gives "".
            if (titleId != 0) {
                title = ThemeTitles.resolveTitle(context, titleId, type)
            }

            // Starts with three empty lists; each type branch below fills at most one of them.
            val theme = ThemeItem(
                id,
                type,
                title,
                titleId,
                ArrayList(),
                ArrayList(),
                ArrayList()
            )
            var hasItems = false
            // Type 0 counts as having items only when listTheme is non-empty and converts to at
            // least one theme; a missing key yields false.
            if (type == 0) {
                hasItems = themeObj.let {
                    try {
                        val listTheme = it.getJSONArray("listTheme")
                        if (listTheme.length() > 0) {
                            // This local shadows the method's result list; it holds the converted
                            // JalveMex items, not ThemeItems.
                            val themes = parseThemeArray(listTheme)
                            theme.listTheme = ArrayList<Serializable>(themes)
                            themes.isNotEmpty()
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        Log.d("naoh", "convert list theme failed")
                        false
                    }
                }

                // The other two lists are cleared so a type 0 item carries only theme entries; the
                // banner and category branches do the same for their own list.
                theme.listBanner.clear()
                theme.listCategory.clear()
            }

            if (type == 1) {
                themeObj.also {
                    try {
                        val listBanner = it.getJSONArray("listBanner")
                        if (listBanner.length() > 0) {
                            val bannerCount = listBanner.length()
                            (0 until bannerCount).forEach { j ->
                                val banner = listBanner.getJSONObject(j)
                                val id = banner.getInt("id")
                                val path = banner.getString("path")
                                // Both the image URL and the link go through StoreServer.url; for
                                // the link, the %d placeholder is passed to url and filled
                                // afterwards, so banner id 7 yields a URL ending in
                                // /getlistofbanner?id=7.
                                val path2 = StoreServer.url("/IMusic3DPlayer/banner/$path")
                                val link = String.format(StoreServer.url("/getlistofbanner?id=%d"), id)
                                val title = banner.getString("title")
                                val titleId = banner.getInt("title_id")
                                // Titles here are resolved with type 1, so resolveTitle searches
                                // bannerTitles.
                                val titleResId = if (titleId != 0) {
                                    ThemeTitles.resolveTitle(context, titleId, type)
                                } else {
                                    title
                                }
                                val description = banner.getString("description")
                                val descriptionId = banner.getInt("description_id")
                                // Description ids are looked up only in bannerDescriptions; an
                                // unknown nonzero id gives an empty string rather than the
                                // server's description.
                                val descriptionResId = if (descriptionId != 0) {
                                    val bannerDescription =
                                        ThemeTitles.bannerDescriptions.firstOrNull { it.first == descriptionId }
                                    if (bannerDescription != null) {
                                        context.getString(bannerDescription.third)
                                    } else {
                                        ""
                                    }
                                } else {
                                    description
                                }
                                val bannerItem = BannerItem(
                                    id,
                                    titleResId,
                                    titleId,
                                    descriptionResId,
                                    descriptionId,
                                    path2,
                                    link
                                )
                                theme.listBanner.add(bannerItem)
                                // Set per item, so banners parsed before a failure still count
                                hasItems = true
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("naoh", "convert list banner failed")
                    }
                }
                theme.listTheme.clear()
                theme.listCategory.clear()
            }

            if (type == 2) {
                themeObj.also {
                    try {
                        val listCategory = it.getJSONArray("listCategory")
                        if (listCategory.length() > 0) {
                            val l = listCategory.length()
                            (0 until l).forEach { j ->
                                val category = listCategory.getJSONObject(j)
                                val id = category.getInt("id")
                                val name = category.getString("name")
                                val path = category.getString("path")
                                val path2 = StoreServer.url("/IMusic3DPlayer/categories/$path")
                                // Categories are merged into the shared CategoryStore instead of
                                // onto the theme, so theme.listCategory stays empty and repeated
                                // parses update existing entries by id. An empty name or path
                                // leaves the stored value unchanged.
                                val categoryItem = CategoryList.CATEGORIES.firstOrNull { it.code == id }
                                if (categoryItem != null) {
                                    if (name.isNotEmpty() == true) {
                                        name.also { categoryItem.name = it }
                                    }
                                    if (path.isNotEmpty() == true) {
                                        path2.also { categoryItem.iconUrl = it }
                                    }
                                } else {
                                    // New categories get 0 for both middle values and take the
                                    // name and icon URL as given, even when they are empty.
                                    val category = CategoryItem(id, 0, 0, name, path2)
                                    CategoryList.CATEGORIES.add(category)
                                }
                                // Set per item, so categories parsed before a failure still count
                                hasItems = true
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("naoh", "convert list banner failed")
                    }
                }
                theme.listTheme.clear()
                theme.listBanner.clear()
            }

            // Kept sections stay in response order; a section whose list failed or came back empty
            // is left out.
            if (hasItems == true) {
                themes.add(theme)
            }
        }
        return themes
    }
}
