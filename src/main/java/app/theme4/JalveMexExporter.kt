/*
 * Holds one theme snapshot and turns it into a JSON manifest. toJson runs layers and animation
 * packs through toJsonArray, which calls each item's toJsonObject. It places the two arrays beside
 * name, orgPath and version in one object.
 */
package app.theme4

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.IExporter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import org.json.JSONArray
import org.json.JSONObject

data class JalveMexExporter(
    val name: String,
    val layers: List<Layer>,
    val animationPacks: List<AnimationPack>,
    val effects: List<Effect>,
    val orgPath: String,
    val themeVersion: Int,
) {

    companion object {
        /**
         * Items are appended in list order; an empty list yields an empty JSONArray.
         */
        fun toJsonArray(list: List<IExporter>): JSONArray {
            return JSONArray().also { array ->
                list.map {
                    it.toJsonObject()
                }.forEach {
                    array.put(it)
                }
            }
        }
    }

    fun toJson(): JSONObject {
        // Passing a List<Layer> here needs Layer, and likewise AnimationPack, to implement
        // IExporter; List's covariance lets the subtype list through.
        val layersJson = toJsonArray(layers)
        val packJson = toJsonArray(animationPacks)
        // Resulting keys are name, orgPath, animation_packs, layers and version.
        val manifest = JSONObject().also {
            it.put("name", name)
            it.put("orgPath", orgPath)
            it.put("animation_packs", packJson)
            it.put("layers", layersJson)
            it.put("version", themeVersion)
        }
        return manifest
    }
}
