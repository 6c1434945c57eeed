package app.editimage

/**
 * The picture-theme editor as its quit dialog sees it: on quit, the picture at its path is
 * deleted and the editor closes.
 */
typealias QuitEditImageDialogListener = edit.theme.ui.EditPictureThemeFragment
