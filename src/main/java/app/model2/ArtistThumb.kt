package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelCreator

class ArtistThumb(val name: String, val songCount: Int, var coverPath: String) :
    ArtworkSource {

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     *         by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as name, song count, cover path. The creator must read them back in exactly this
        // order.
        dest.writeString(name)
        dest.writeInt(songCount)
        dest.writeString(coverPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistThumb> = ModelCreator(1)
    }

}
