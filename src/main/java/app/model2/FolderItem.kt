package app.model2

/**
 * A folder of pictures on the device, offered when the user picks a cover or a sprite image: its
 * name and the paths of all the pictures in it.
 */
class FolderItem(
    val name: String,
    val allImagePaths: ArrayList<String> = ArrayList()
) {
    override fun toString(): String = "FolderItem(name=$name, images=${allImagePaths.size})"
}

/** The same folder under the name the image picker uses. */
typealias ImagesFolder = FolderItem
