package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization

import layer.LayerGroup
import serialization.JsonKey

/**
 * Changing any key string changes the JSON format this class reads and writes.
 */
data class JalveMexObj(
    @field:JsonKey(KEY_NAME) val name: String,
    @field:JsonKey(KEY_VERSION) val version: Int,
    @field:JsonKey("category") val category: String,
    @field:JsonKey(KEY_DRAW_TO_FRAME_BUFFER) val drawToFrameBuffer: Boolean?,
    @field:JsonKey("fft_filtering") val fftFiltering: Int,
    @field:JsonKey(KEY_PACK) val animationPacks: MutableList<Pack>,
    @field:JsonKey(KEY_EFFECTS) val effects: LayerGroup?,
    @field:JsonKey(KEY_LAYER) var layers: LayerGroup,
    @field:JsonKey("bufferWidth") val bufferWidth: Float,
    @field:JsonKey("bufferHeight") val bufferHeight: Float,
    @field:JsonKey(KEY_ORG_PATH) val orgPath: String?
) {
    enum class MaskType {
        /**
         * The stored value is the string "0", not the constant name, so renaming this entry keeps
         * existing data readable but changing the key does not.
         */
        @JsonKey("0")
        TYPE_MAGNIFYING
    }

    data class Pack(
        @field:JsonKey(KEY_IMAGE) var image: String? = null,
        @field:JsonKey("col") val col: Int? = null,
        @field:JsonKey("row") val row: Int? = null,
        @field:JsonKey("atlas") val atlas: String? = null,
        @field:JsonKey("atlas_num") val atlasNum: Int? = null,
        @field:JsonKey("thumb") val thumb: String? = null,
        @field:JsonKey("useAlbumArt") var useAlbumArt: Boolean? = null,
        @field:JsonKey("defaultImage") val defaultAlbum: String? = null,
        @field:JsonKey("maskImage") val maskImage: String? = null,
        @field:JsonKey("maskType") val maskType: MaskType? = null,
    ) {
        companion object {
            const val KEY_IMAGE = "image"
        }

        /**
         * Declared outside the constructor, so equals, hashCode, toString and copy ignore this
         * flag, and a copy() always starts with it false. It carries no JsonKey.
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
