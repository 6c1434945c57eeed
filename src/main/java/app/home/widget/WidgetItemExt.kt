package app.home.widget

import app.model3.BannerItem
import app.model3.CategoryItem
import app.model3.ThemeItem
import app.theme2.CategoryList
import java.io.Serializable

/** The row kind of a store home item: 0 theme list, 1 banners, 2 categories (its version field). */
internal val ThemeItem.type: Int
    get() = version

/** The themes of a theme-list row. */
internal val ThemeItem.list: ArrayList<Serializable>
    get() = listTheme

/** The themes of a row, as a banner built from the row carries them. */
internal val ThemeItem.items: ArrayList<Serializable>
    get() = listTheme

/** The banners of a banner row. */
internal val ThemeItem.banners: ArrayList<BannerItem>
    get() = listBanner

/** The row's shown name. */
internal val ThemeItem.name: String
    get() = title

/** The row's title id (flags), carried as the order of a banner built from the row. */
internal val ThemeItem.iconRes: Int
    get() = flags

/** The picture of a banner (its path on the store server). */
internal val BannerItem.imageUrl: String
    get() = path

/** The store's categories, in their shown order. */
internal val CategoryItem.Companion.CATEGORIES: ArrayList<CategoryItem>
    get() = CategoryList.CATEGORIES

/** Runs a row callback with the clicked item. */
internal fun ((Any?) -> Unit).call(item: Any?) = invoke(item)
