package themeadapter

/*
 * The store home's inner adapters, under the names the online widget adapter uses.
 */

/** A row's inner list (view type 0 categories, 3 online themes). */
typealias ThemeAdapter = app.home.widget.WidgetItemDelegate

/** The banner carousel of a banner row. */
typealias BannerPagerAdapter = app.home.widget.BannerImageAdapter
