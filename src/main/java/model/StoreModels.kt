package model

/*
 * The store's item types under the names the online theme-detail view model
 * (EvmeRexViewModel) uses.
 */

/** An animation pack of a theme: its name and files. */
typealias Animation = app.model3.ItemGroup

/** A store category. */
typealias Category = app.model3.CategoryItem

/** A store tag. */
typealias Tag = app.model3.Badge

/** One file of a theme's "download_config" list: its name and size. */
typealias DownloadConfig = app.model2.ThemeFile
