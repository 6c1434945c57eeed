package app.util

import android.content.ContentResolver
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

/**
 * Static helpers shared by the media session and storage code.
 */
abstract class CompatHelper {
    companion object {
        @JvmStatic
        fun readOptionalParcelable(input: Parcel, creator: Parcelable.Creator<*>): Any? {
            // A nonzero int flag means a value follows. This pairs with the 1/0 flag that
            // DialogFactory.writeOptionalParcelable writes.
            return if (input.readInt() != 0) {
                creator.createFromParcel(input)
            } else null
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            // A null URI gives false. The result is true only for the content scheme with the
            // MediaStore authority.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }
    }
}
