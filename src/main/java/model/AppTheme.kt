package model

/** The app appearance model (app.theme.AppTheme), under the name some screens import. */
typealias AppTheme = app.theme.AppTheme
