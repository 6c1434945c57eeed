/*
 * Describes a visualizer preset by its name and file paths, and lets it be passed through Android
 * Parcels. Fields are written and read back in the same order. On read, null strings become empty
 * strings, except orgPath, which stays nullable.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity

import android.os.Parcel
import android.os.Parcelable

class VisualizerPreset constructor(
    var name: String,
    var basePath: String,
    var jsonFile: String,
    var previewImage: String,
    var thumbImage: String,
    var isVip: Boolean = false,
    var orgPath: String? = null
) : Parcelable {

    /**
     * All strings are empty, isVip is false and orgPath is null.
     */
    constructor() : this("", "", "", "", "", false)

    /**
     * Copies only the four path fields; name, isVip and orgPath keep their own values.
     */
    fun applyData(other: VisualizerPreset) {
        this.basePath = other.basePath
        this.jsonFile = other.jsonFile
        this.previewImage = other.previewImage
        this.thumbImage = other.thumbImage
    }

    // Written out by hand (the build runs no parcelize plugin): the fields in constructor order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(basePath)
        dest.writeString(jsonFile)
        dest.writeString(previewImage)
        dest.writeString(thumbImage)
        // The flag is stored as an int and read back as true only when it equals 1.
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeString(orgPath)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VisualizerPreset> {
        override fun createFromParcel(source: Parcel): VisualizerPreset = VisualizerPreset(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt() == 1,
            source.readString()
        )

        override fun newArray(size: Int): Array<VisualizerPreset?> = arrayOfNulls(size)
    }
}
