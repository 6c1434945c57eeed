package app.model2

import android.os.Parcel
import android.os.Parcelable

class NavItem(val firstValue: Int?, val label: String?, val secondValue: Int?) : Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null Int as null, which writeInt could not do. These three writes
        // must stay in the order TriplePayloadCreator reads them.
        dest.writeValue(firstValue)
        dest.writeString(label)
        dest.writeValue(secondValue)
    }

    companion object {
        @JvmField
        val CREATOR = TriplePayloadCreator()
    }
}
