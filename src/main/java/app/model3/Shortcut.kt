/*
 * A small shortcut record sent through an Android Parcel. The name passed at construction becomes
 * the mutable label, and the two-argument constructor starts the label empty.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

class Shortcut(val code: Int, var count: Int, name: String) : Parcelable {
    var label: String = name

    constructor(code: Int, count: Int) : this(code, count, "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        // label is written between code and count, and CREATOR reads it back in that position.
        dest.writeString(label)
        dest.writeInt(count)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Shortcut> =
            object : Parcelable.Creator<Shortcut> {
                // Read back in the written order: code, label, count.
                override fun createFromParcel(source: Parcel): Shortcut {
                    val code = source.readInt()
                    val label = source.readString() ?: ""
                    // This readInt reads count, which comes after the label.
                    return Shortcut(code, source.readInt(), label)
                }

                override fun newArray(size: Int): Array<Shortcut?> = arrayOfNulls(size)
            }
    }
}
