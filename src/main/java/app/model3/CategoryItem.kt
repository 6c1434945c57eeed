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

    /**
     * Name is written before rank and itemCount, unlike constructor order; reordering these writes
     * breaks any reader expecting this layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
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
            android.support.v4.media.c_2(26) as Parcelable.Creator<CategoryItem>
    }
}
