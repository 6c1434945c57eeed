package app.visualizer4

/**
 * A sprite image picked in the sprite manager for the edited model: the image file and its
 * display name (the file name when none is given).
 */
data class SpriteProject(val path: String, val name: String = path.substringAfterLast('/'))
