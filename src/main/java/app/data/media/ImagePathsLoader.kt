/*
 * Reads the file paths of images in shared external storage through the content resolver, newest
 * first by date added, and returns them as a list of strings.
 */
package app.data.media

import android.annotation.SuppressLint
import android.provider.MediaStore

class ImagePathsLoader(private val holder: ContextHolder) {
    @SuppressLint("Range")
    fun load():List<String>{
        val imagePaths = mutableListOf<String>()
        val resolver = holder.context.contentResolver
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        // A null cursor skips the loop and the result is an empty list; use closes the cursor when
        // reading ends.
        val cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder)
        cursor?.use {
            if(it.moveToFirst()){
                do {

                    var ind: Int? = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    // getColumnIndex gives -1 for an absent column, so that row is skipped instead
                    // of read with an invalid index.
                    if (ind!! <= -1) {
                        ind = null
                    }
                    if (ind != null) {
                        val path: String? = it.getString(ind)
                        if (path != null) imagePaths.add(path)
                    }
                }while (it.moveToNext())
            }
        }

        return imagePaths
    }
}
