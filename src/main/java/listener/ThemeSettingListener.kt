package listener

/**
 * The theme setting screen as the image picker sees it: a picked picture is cropped to the screen
 * size ([loadThemeImage]) and then edited into a new picture theme.
 */
interface ThemeSettingListener {
    /** [url] is the picked picture; [width] x [height] the screen size the crop keeps to. */
    fun loadThemeImage(width: Int, height: Int, url: String)
}
