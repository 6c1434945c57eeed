package edit.theme.ui

/** The host of the picture-theme editor: told the id of the theme the editor saved. */
interface EditPictureThemeFragmentListener {
    fun themeID(id: Int)
}
