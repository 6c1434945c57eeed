package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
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
     * Empty no-argument form, leaving isVip false and orgPath null.
     */
    constructor() : this("", "", "", "", "", false)

    /**
     * Copies paths and images only; name, isVip and orgPath are left unchanged.
     */
    fun applyData(other: VisualizerPreset) {
        this.basePath = other.basePath
        this.jsonFile = other.jsonFile
        this.previewImage = other.previewImage
        this.thumbImage = other.thumbImage
    }
}
