package app.model2

import android.os.Parcel
import android.os.Parcelable

class TriplePayloadCreator : Parcelable.Creator<NavItem> {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * Parcelable.writeToParcel().
     *
     * @param p Parcel to read the Parcelable's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    override fun createFromParcel(p: Parcel): NavItem {
        // Reads in the order NavItem.writeToParcel writes: value, string, value. A null written by
        // writeValue reads back as null, and "as? Int" also yields null for any non-Int value.
        return NavItem(
            p.readValue(Int::class.java.classLoader) as? Int,
            p.readString(),
            p.readValue(Int::class.java.classLoader) as? Int,
        )
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    override fun newArray(size: Int): Array<out NavItem?> {
        return arrayOfNulls(size)
    }
}
