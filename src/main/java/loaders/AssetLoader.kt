/*
 * Accepts a Uri or string model only when it is a file-scheme Uri whose first path segment is
 * android_asset; other model types are refused.
 */
package loaders

import android.net.Uri
import common.MultiFactory
import loader.Loader

/** A loader for files packed in the app's assets (file:///android_asset/...). */
class AssetLoader(val factory: MultiFactory) : Loader {
    override fun handles(model: Any): Boolean {
        val uri = when (model) {
            is Uri -> model
            is String -> Uri.parse(model)
            else -> return false
        }
        val segments = uri.pathSegments
        return uri.scheme == "file" && segments.isNotEmpty() && segments[0] == "android_asset"
    }
}
