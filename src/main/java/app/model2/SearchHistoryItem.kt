package app.model2

import android.os.Parcel
import android.os.Parcelable

class SearchHistoryItem(val id: Long, val note: String?) : Parcelable {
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as a long then a string, and SearchHistoryCreator must read them in this order.
        // writeString accepts a null note.
        parcel.writeLong(id)
        parcel.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR = SearchHistoryCreator()
    }
}
