package fontquery

import android.database.Cursor
import android.net.Uri

/** Queries a fonts content provider; [close] releases the provider client. */
interface FontQuery {
    fun query(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor?

    fun close()
}
