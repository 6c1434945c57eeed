package app.home.widget

/*
 * The store home's adapter parts under the names HomeWidgetAdapter and its click helpers use.
 */

/**
 * A row's inner list (view type 0 categories, 2 installed themes, 3 online themes, 4 a vertical
 * theme list).
 */
typealias ThemeAdapter = WidgetItemDelegate

/** Hands a row item's click to the store home adapter's callback for its kind. */
typealias HiltFragmentComponent = ClickForwarder

/** The owner of the row callbacks: the store home adapter. */
typealias AlbumFragment = HomeWidgetAdapter

/** The banner carousel of a banner row. */
typealias BannerAdapter = BannerImageAdapter

/** Hides a row's loading image once its picture arrives. */
typealias BindingRequestListener = ImageLoadListener

/** Hides the theme detail screen's loading image once the theme picture arrives (kind 7). */
typealias ThemeImageListener = ImageLoadListener
