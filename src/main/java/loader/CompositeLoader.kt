package loader

import android.net.Uri
import java.io.File

/**
 * A loader for plain local models: kind 1 takes files, file paths and file/content URIs, as far as
 * [options] let it (options of kind 7 let every such model through).
 */
class CompositeLoader(private val kind: Int, private val options: LoaderOptions) : Loader {
    override fun handles(model: Any): Boolean {
        if (kind != 1) return false
        val local = when (model) {
            is File -> true
            is String -> model.startsWith("/") || model.startsWith("file:") || model.startsWith("content:")
            is Uri -> model.scheme == "file" || model.scheme == "content"
            else -> false
        }
        return local && (options.kind == 7 || model !is Uri)
    }
}
