package app.intent

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2

/**
 * Parcelable holder for an IntentSender together with its fill-in intent, request code and flags.
 */
public class IntentSenderRequest(
    public val intentSender: IntentSender,
    public val intent: Intent?,
    public val requestCode: Int,
    public val flags: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the order the CREATOR reads them back, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(requestCode)
        // Writes the stored flags property, not the writeToParcel flags parameter it shadows.
        dest.writeInt(this.flags)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            c_2(19) as Parcelable.Creator<IntentSenderRequest>
    }
}
