/*
 * A badge record that travels in an Android Parcel or through Java serialization. writeToParcel
 * writes the fields in a fixed order that differs from the constructor's, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class Badge(
    val code: Int,
    var rank: Int,
    val count: Int,
    var name: String,
    val iconUrl: String
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering any write here without changing CREATOR would shift every later field.
        dest.writeInt(code)
        dest.writeString(name)
        dest.writeInt(rank)
        dest.writeInt(count)
        dest.writeString(iconUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> =
            object : Parcelable.Creator<Badge> {
                // Read back in the written order: code, name, rank, count, iconUrl.
                override fun createFromParcel(source: Parcel): Badge {
                    val code = source.readInt()
                    // A null string read back becomes an empty string, because name is non-null.
                    val name = source.readString() ?: ""
                    val rank = source.readInt()
                    val count = source.readInt()
                    return Badge(code, rank, count, name, source.readString() ?: "")
                }

                override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
            }
    }
}
