package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.adapter

import app.model3.BannerItem
import app.model3.ThemeItem
import java.io.Serializable

/** The row kind of a store home item: 0 theme list, 1 banners, 2 categories (its version field). */
internal val ThemeItem.type: Int
    get() = version

/** The themes of a theme-list row. */
internal val ThemeItem.themes: ArrayList<Serializable>
    get() = listTheme

/** The banners of a banner row. */
internal val ThemeItem.banners: ArrayList<BannerItem>
    get() = listBanner

/** The picture of a banner (its path on the store server). */
internal val BannerItem.imageUrl: String
    get() = path
