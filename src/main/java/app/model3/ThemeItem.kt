package app.model3

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

class ThemeItem(
    val code: Int,
    val version: Int,
    val title: String,
    val flags: Int,
    var listTheme: ArrayList<Serializable>,
    val listBanner: ArrayList<BannerItem>,
    val listCategory: ArrayList<CategoryItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeInt(version)
        dest.writeString(title)
        // this.flags is the property; plain flags here is the write-flags parameter, which is what
        // gets passed on to the nested writes.
        dest.writeInt(this.flags)
        listTheme.size.also { dest.writeInt(it) }
        for (item in listTheme) {
            dest.writeSerializable(item)
        }
        // Each banner and category is written inline after its count, in its own field layout,
        // with no type marker in front.
        listBanner.size.also { dest.writeInt(it) }
        for (banner in listBanner) {
            banner.writeToParcel(dest, flags)
        }
        listCategory.size.also { dest.writeInt(it) }
        for (category in listCategory) {
            category.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeItem> =
            android.support.v4.media.c_2(27) as Parcelable.Creator<ThemeItem>
    }
}
