/*
 * A category record carried through an Android Parcel or through Java serialization. writeToParcel
 * writes code, name, rank, itemCount and then iconUrl, which is not the constructor order, and
 * CREATOR must read them back in exactly that sequence.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class CategoryItem(
    val code: Int,
    var rank: Int,
    val itemCount: Int,
    var name: String,
    var iconUrl: String
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering any write here without changing CREATOR would shift every later field.
        dest.writeInt(code)
        dest.writeString(name)
        dest.writeInt(rank)
        dest.writeInt(itemCount)
        dest.writeString(iconUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> =
            object : Parcelable.Creator<CategoryItem> {
                // Read back in the written order: code, name, rank, itemCount, iconUrl.
                override fun createFromParcel(source: Parcel): CategoryItem {
                    val code = source.readInt()
                    // A null name or icon URL read back becomes an empty string, which keeps the
                    // fields non-null.
                    val name = source.readString() ?: ""
                    val rank = source.readInt()
                    val itemCount = source.readInt()
                    return CategoryItem(code, rank, itemCount, name, source.readString() ?: "")
                }

                override fun newArray(size: Int): Array<CategoryItem?> = arrayOfNulls(size)
            }
    }
}
