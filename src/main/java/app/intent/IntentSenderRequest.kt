/*
 * Holds an IntentSender with an optional Intent, a request code and flags, and makes them
 * Parcelable so the request can travel inside a Bundle or Intent. writeToParcel and CREATOR must
 * keep the same field order: sender, intent, request code, flags.
 */
package app.intent

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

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
     * The flags parameter is the parcel write flag passed to nested parcelables, while this.flags
     * is the stored field written last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(requestCode)
        dest.writeInt(this.flags)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = object : Parcelable.Creator<IntentSenderRequest> {
            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): IntentSenderRequest = IntentSenderRequest(
                source.readParcelable(IntentSender::class.java.classLoader)!!,
                source.readParcelable(Intent::class.java.classLoader),
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<IntentSenderRequest?> = arrayOfNulls(size)
        }
    }
}
