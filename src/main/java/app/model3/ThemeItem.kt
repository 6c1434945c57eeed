/*
 * A theme entry that nests lists of themes, banners and categories and can be sent through an
 * Android Parcel. writeToParcel writes four scalar fields, then each list as a count followed by
 * its items, with banners and categories writing their fields inline. CREATOR reads the same
 * sequence back, using the nested creators for those items.
 */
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
        // this.flags is the stored field, while the bare flags here is the parameter that the
        // nested writes below receive.
        dest.writeInt(this.flags)
        listTheme.size.also { dest.writeInt(it) }
        for (item in listTheme) {
            dest.writeSerializable(item)
        }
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
            object : Parcelable.Creator<ThemeItem> {
                // Read back in the written order; banners and categories are read with their own
                // creators, as they were written inline.
                override fun createFromParcel(source: Parcel): ThemeItem {
                    val code = source.readInt()
                    val version = source.readInt()
                    val title = source.readString() ?: ""
                    val flags = source.readInt()
                    val themes = ArrayList<Serializable>()
                    // The range end is read only once, so the theme count is taken from the parcel
                    // before any theme is read.
                    for (i in 0 until source.readInt()) {
                        @Suppress("DEPRECATION")
                        (source.readSerializable())?.let { themes.add(it) }
                    }
                    val banners = ArrayList<BannerItem>()
                    // Each banner reads exactly the fields it wrote, which leaves the parcel
                    // positioned at the next one.
                    for (i in 0 until source.readInt()) {
                        banners.add(BannerItem.CREATOR.createFromParcel(source))
                    }
                    val categories = ArrayList<CategoryItem>()
                    for (i in 0 until source.readInt()) {
                        categories.add(CategoryItem.CREATOR.createFromParcel(source))
                    }
                    return ThemeItem(code, version, title, flags, themes, banners, categories)
                }

                override fun newArray(size: Int): Array<ThemeItem?> = arrayOfNulls(size)
            }
    }
}
