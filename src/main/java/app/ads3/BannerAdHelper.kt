package app.ads3

/** The banner helper under the name the change-cover sheet imports: app.main2.BannerAdHelper. */
typealias BannerAdHelper = app.main2.BannerAdHelper
