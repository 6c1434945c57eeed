package app.model

/** A user-made picture theme as stored, under the name the picture-theme editor imports. */
typealias CustomTheme = theme.CustomTheme
