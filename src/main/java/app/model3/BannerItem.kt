/*
 * A banner entry that can be sent through an Android Parcel along with its list of serializable
 * themes. writeToParcel emits the scalar fields in constructor order, then a theme count followed
 * by each theme. CREATOR reads the same sequence back and appends the themes to the new item's
 * list.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * enabled defaults to false and listTheme to a new empty list when they are not given.
 */
class BannerItem(
    val code: Int,
    var title: String,
    val order: Int,
    val description: String,
    val level: Int,
    val path: String,
    var urlApi: String,
    var enabled: Boolean = false,
    var listTheme: ArrayList<Serializable> = ArrayList<Serializable>()
) : Parcelable {

    /** A blank banner filled in afterwards; a null [enabled] counts as false. */
    constructor(
        code: Int, title: String, order: Int, description: String, level: Int, path: String,
        urlApi: String, enabled: Boolean?
    ) : this(code, title, order, description, level, path, urlApi, enabled ?: false)

    /** A banner built from a store home row, carrying the row's themes. */
    constructor(
        code: Int, title: String, order: Int, description: String, level: Int, path: String,
        urlApi: String, listTheme: ArrayList<Serializable>
    ) : this(code, title, order, description, level, path, urlApi, false, listTheme)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(title)
        dest.writeInt(order)
        dest.writeString(description)
        dest.writeInt(level)
        dest.writeString(path)
        dest.writeString(urlApi)
        // The boolean travels as an int, 1 for true and 0 for false; when reading, only 1 means
        // true.
        dest.writeInt(if (enabled) 1 else 0)
        // The count comes first so the reader knows how many serialized themes follow.
        listTheme.size.also { dest.writeInt(it) }
        for (item in listTheme) {
            dest.writeSerializable(item)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItem> =
            object : Parcelable.Creator<BannerItem> {
                override fun createFromParcel(source: Parcel): BannerItem {
                    // listTheme is left at its empty default here and filled below.
                    val item = BannerItem(
                        source.readInt(),
                        source.readString() ?: "",
                        source.readInt(),
                        source.readString() ?: "",
                        source.readInt(),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readInt() == 1
                    )
                    val count = source.readInt()
                    for (i in 0 until count) {
                        // A null read back is skipped, so the rebuilt list can be shorter than the
                        // written count.
                        @Suppress("DEPRECATION")
                        (source.readSerializable())?.let { item.listTheme.add(it) }
                    }
                    return item
                }

                override fun newArray(size: Int): Array<BannerItem?> = arrayOfNulls(size)
            }
    }
}
