package fontquery

import android.database.Cursor
import android.net.Uri

/** A client of a fonts content provider: [query] looks fonts up, [close] releases the client. */
interface FontQueryClient {
    fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor?

    fun close()
}
