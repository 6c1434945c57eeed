package app.media

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore

/** Checks on MediaStore uris before the system is asked to change them. */
object MediaUriHelper {

    /**
     * Checks that every uri of a delete request is a content uri of [resolver]'s provider; the
     * system delete request accepts nothing else, so a file or empty uri fails here with its value.
     */
    @JvmStatic
    fun prepareDelete(resolver: ContentResolver, uris: List<Uri>) {
        for (uri in uris) {
            require(uri.scheme == ContentResolver.SCHEME_CONTENT && uri.authority == MediaStore.AUTHORITY) { "Not a MediaStore uri: $uri" }
        }
    }
}
