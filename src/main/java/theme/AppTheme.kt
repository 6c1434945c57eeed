package theme

/** The app appearance model, under the name ThemeManager imports. */
typealias AppTheme = app.theme.AppTheme
