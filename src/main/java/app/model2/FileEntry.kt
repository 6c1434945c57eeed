package app.model2

/** A file queued for download is the theme file itself. */
typealias FileEntry = ThemeFile
