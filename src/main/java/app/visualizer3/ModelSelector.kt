package app.visualizer3

import visualizer3.GdxApp
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import org.json.JSONArray
import org.json.JSONObject

/**
 * One entry of the visualizer pickers: type, thumb (a drawable id or an asset url), skin (the
 * model class) and className (the layer class). Built from a JSON config instead, the config alone
 * describes the layer and the other fields stay empty.
 */
data class ModelSelector(val type: Int, var thumb: Any, val skin: String, val className: String) {

    constructor(config: JSONObject) : this(0, -1, "", "") {
        this.config = config
    }

    var config: JSONObject? = null

    /** Marks the entry to load when a list of selectors is offered to the editor. */
    var isSelect: Boolean = false

    /** What a thumbnail shows: the thumb (a drawable id or a picture path). */
    val source: Any get() = thumb

    /**
     * A stored config wins; otherwise {class: className, models: [{class: skin}]} is built.
     */
    fun createLayer(gdxApp: GdxApp): Layer {
        return Layer.autoCreateLayer(config ?: JSONObject().apply {
            put("class", className)
            put("models", JSONArray().apply {
                put(JSONObject().apply {
                    put("class", skin)
                })
            })
        }, gdxApp)
    }
}
