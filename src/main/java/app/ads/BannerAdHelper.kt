package app.ads

/**
 * The banner helper under the name the select-image dialog and the song-info screen import: it is
 * app.main2.BannerAdHelper (the injected one, DependencyProvider.createSettings). Its banner-role
 * members under the names those screens use are in BannerAdHelperBanner.kt.
 */
typealias BannerAdHelper = app.main2.BannerAdHelper
