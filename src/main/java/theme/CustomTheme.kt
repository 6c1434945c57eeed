package theme

/**
 * One picture theme made by the user, as stored (a JSON list) under "theme_custom_string": its id,
 * the name of its picture in filesDir/ImageTheme/, and its mode (1 dark over the colour template,
 * 0 light over the picture template).
 */
data class CustomTheme(
    var id: Int,
    var fileName: String,
    var mode: Int = 0,
) {
    val imageName: String get() = fileName
    val type: Int get() = mode
}
