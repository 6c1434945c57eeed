/*
 * Holds fixed tables that map numeric title and description ids from the server to Android string
 * resources, and resolves a title id to text for a section type. ThemeParser calls resolveTitle
 * for section and banner titles and reads bannerDescriptions directly.
 */
package app.theme2

import android.content.Context
import app.model3.TitleItem
import app.res.StringResources

object ThemeTitles {

    /**
     * Lookups match only the first component; the middle value is 0 here and 1 in the banner
     * tables, and resolveTitle never reads it.
     */
    val serverTitles = arrayListOf<TitleItem>(
        TitleItem(1, 0, StringResources.server_title_1),
        TitleItem(2, 0, StringResources.server_title_2),
        TitleItem(3, 0, StringResources.server_title_3),
        TitleItem(4, 0, StringResources.server_title_4),
        TitleItem(5, 0, StringResources.server_title_5),
        TitleItem(6, 0, StringResources.server_title_6),
        TitleItem(7, 0, StringResources.server_title_7),
        TitleItem(8, 0, StringResources.server_title_8),
        TitleItem(9, 0, StringResources.server_title_9),
        TitleItem(10, 0, StringResources.server_title_10),
        TitleItem(11, 0, StringResources.server_title_11)
    )

    val bannerTitles = arrayListOf<TitleItem>(
        TitleItem(1, 1, StringResources.banner_title_1),
        TitleItem(2, 1, StringResources.banner_title_2),
        TitleItem(3, 1, StringResources.banner_title_3),
        TitleItem(4, 1, StringResources.banner_title_4),
        TitleItem(5, 1, StringResources.banner_title_5),
        TitleItem(6, 1, StringResources.banner_title_6),
        TitleItem(7, 1, StringResources.banner_title_7),
        TitleItem(8, 1, StringResources.banner_title_8),
        TitleItem(9, 1, StringResources.banner_title_9),
        TitleItem(10, 1, StringResources.banner_title_10)
    )

    /**
     * Ids skip 1001, so a banner with description_id 1001 finds no entry and gets an empty
     * description.
     */
    val bannerDescriptions = arrayListOf<TitleItem>(
        TitleItem(1000, 1, StringResources.banner_description_1),
        TitleItem(1002, 1, StringResources.banner_description_2),
        TitleItem(1003, 1, StringResources.banner_description_3),
        TitleItem(1004, 1, StringResources.banner_description_4),
        TitleItem(1005, 1, StringResources.banner_description_5),
        TitleItem(1006, 1, StringResources.banner_description_6),
        TitleItem(1007, 1, StringResources.banner_description_7),
        TitleItem(1008, 1, StringResources.banner_description_8),
        TitleItem(1009, 1, StringResources.banner_description_9),
        TitleItem(1010, 1, StringResources.banner_description_10)
    )


    /**
     * Type 0 searches serverTitles and every other type searches bannerTitles; with no match the
     * result is "", so resolveTitle(ctx, 11, 1) is empty while type 0 gives server_title_11.
     */
    fun resolveTitle(context: Context, titleId: Int, type: Int): String {
        val titleItem = if (type == 0) {
            serverTitles.firstOrNull { it.first == titleId }
        } else {
            bannerTitles.firstOrNull { it.first == titleId }
        }
        return if (titleItem != null) context.getString(titleItem.third) else ""
    }
}
