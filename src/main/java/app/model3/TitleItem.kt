/*
 * A record of three ints sent through an Android Parcel, written and read back in the order first,
 * second, third.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

class TitleItem(val first: Int, val second: Int, val third: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(first)
        dest.writeInt(second)
        dest.writeInt(third)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TitleItem> =
            object : Parcelable.Creator<TitleItem> {
                // Kotlin evaluates arguments left to right, so the three reads fill first, second
                // and third in order.
                override fun createFromParcel(source: Parcel): TitleItem =
                    TitleItem(source.readInt(), source.readInt(), source.readInt())

                override fun newArray(size: Int): Array<TitleItem?> = arrayOfNulls(size)
            }
    }
}
