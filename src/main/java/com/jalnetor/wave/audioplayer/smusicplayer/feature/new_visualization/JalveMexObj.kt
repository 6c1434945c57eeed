/*
 * Holds a visualization definition that Gson reads from and writes to JSON, each field bound to a
 * key by @SerializedName, several through constants in the companion object. Animation packs
 * deserialize into typed Pack objects, while effects and layers stay as raw JsonArray trees.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson fills these fields by reflection, so a missing key leaves its
 * field null, zero or false whatever its declared nullability.
 */
data class JalveMexObj(
    @field:SerializedName(KEY_NAME) val name: String,
    @field:SerializedName(KEY_VERSION) val version: Int,
    @field:SerializedName("category") val category: String,
    @field:SerializedName(KEY_DRAW_TO_FRAME_BUFFER) val drawToFrameBuffer: Boolean?,
    @field:SerializedName("fft_filtering") val fftFiltering: Int,
    @field:SerializedName(KEY_PACK) val animationPacks: MutableList<Pack>,
    @field:SerializedName(KEY_EFFECTS) val effects: JsonArray?,
    @field:SerializedName(KEY_LAYER) var layers: JsonArray,
    @field:SerializedName("bufferWidth") val bufferWidth: Float,
    @field:SerializedName("bufferHeight") val bufferHeight: Float,
    @field:SerializedName(KEY_ORG_PATH) val orgPath: String?
) {
    /**
     * Gson maps the JSON value "0" to this constant; any other value leaves maskType null.
     */
    enum class MaskType {
        @SerializedName("0")
        TYPE_MAGNIFYING
    }

    data class Pack(
        @field:SerializedName(KEY_IMAGE) var image: String? = null,
        @field:SerializedName("col") val col: Int? = null,
        @field:SerializedName("row") val row: Int? = null,
        @field:SerializedName("atlas") val atlas: String? = null,
        @field:SerializedName("atlas_num") val atlasNum: Int? = null,
        @field:SerializedName("thumb") val thumb: String? = null,
        @field:SerializedName("useAlbumArt") var useAlbumArt: Boolean? = null,
        @field:SerializedName("defaultImage") val defaultAlbum: String? = null,
        @field:SerializedName("maskImage") val maskImage: String? = null,
        @field:SerializedName("maskType") val maskType: MaskType? = null,
    ) {
        companion object {
            const val KEY_IMAGE = "image"
        }

        /**
         * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
         * starts false.
         */
        var notInInternal: Boolean = false
    }

    companion object {
        const val KEY_DRAW_TO_FRAME_BUFFER = "drawToFrameBuffer"
        const val KEY_EFFECTS = "effects"
        const val KEY_LAYER = "layers"
        const val KEY_NAME = "name"
        const val KEY_PACK = "animation_packs"
        const val KEY_VERSION = "version"
        const val KEY_ORG_PATH = "orgPath"
    }
}
