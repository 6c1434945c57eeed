package app.editimage

/** The picture-theme editor, as its back handler (kind 8) names it. */
typealias EditImageFragment = edit.theme.ui.EditPictureThemeFragment
