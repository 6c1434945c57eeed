package app.ui3

import android.content.Context
import android.provider.MediaStore
import app.model2.FolderItem

/**
 * Reads the picture folders of the device for the image pickers (cover change, image select).
 * kind tells which picker asked; the folders are the same for every kind.
 */
class ListHelper(val kind: Int) {

    fun loadImageFolders(context: Context): ArrayList<FolderItem> = Companion.loadImageFolders(context)

    companion object {
        /**
         * One folder per MediaStore bucket, newest picture first in each, the folder holding the
         * newest picture first. Empty when the pictures can't be read (no permission).
         */
        fun loadImageFolders(context: Context): ArrayList<FolderItem> {
            val folders = LinkedHashMap<String, FolderItem>()
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID
            )
            try {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )?.use { cursor ->
                    val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    val bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
                    if (dataIndex < 0) return ArrayList()
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(dataIndex) ?: continue
                        val name = (if (bucketIndex >= 0) cursor.getString(bucketIndex) else null)
                            ?: path.substringBeforeLast('/').substringAfterLast('/')
                        val key = (if (bucketIdIndex >= 0) cursor.getString(bucketIdIndex) else null)
                            ?: path.substringBeforeLast('/')
                        folders.getOrPut(key) { FolderItem(name) }.allImagePaths.add(path)
                    }
                }
            } catch (e: SecurityException) {
                return ArrayList()
            }
            return ArrayList(folders.values)
        }
    }
}
