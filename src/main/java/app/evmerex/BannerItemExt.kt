package app.evmerex

import app.model3.BannerItem
import app.ui.base.SongListAdapter
import java.io.Serializable

/** The address a store category (banner) loads its theme list from; empty when it has none. */
internal val BannerItem.apiUrl: String
    get() = urlApi

/** The themes of a store category, kept in its listTheme (setting replaces them). */
internal var BannerItem.themes: List<Any>
    get() = ArrayList<Any>(listTheme)
    set(value) {
        listTheme.clear()
        value.forEach { if (it is Serializable) listTheme.add(it) }
    }

/** Shows [items] in place of the adapter's rows (a category's theme list). */
internal fun SongListAdapter.replaceItems(items: List<Any>) = replaceAllItems(items)

/** A category or tag list opened as a banner: its list address (the banner's urlApi). */
internal var BannerItem.url: String
    get() = urlApi
    set(value) {
        urlApi = value
    }

/** The banner's shown name (its title). */
internal var BannerItem.name: String
    get() = title
    set(value) {
        title = value
    }

/**
 * Set for a banner built from a category or tag: it loads its own list address instead of the
 * banner list (kept in enabled).
 */
internal var BannerItem.isFromCategory: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** Same flag as isFromCategory: the detail screen shows the whole list of that address. */
internal var BannerItem.showAll: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** The server id of a category (its code). */
internal val app.model3.CategoryItem.id: Int
    get() = code

/** The server id of a tag (its code). */
internal val app.model3.Badge.id: Int
    get() = code

/** The lifecycle the store home adapter observes (it drops its row adapters when it ends). */
internal var app.home.widget.HomeWidgetAdapter.lifecycle: androidx.lifecycle.Lifecycle?
    get() = lifecycleOwner
    set(value) {
        lifecycleOwner = value
    }

/** Shows the store home rows [items] in place of the adapter's rows. */
internal fun SongListAdapter.submitItems(items: List<Any?>) = submitList(items)
