package screen

/**
 * The picture theme editor, under the name CallbackDispatcher (kind 27) gives it: when the quit
 * dialog (QuitClickListener) confirms leaving, a back press finishes the editor's activity.
 */
typealias RootFragment = edit.theme.ui.EditPictureThemeFragment
