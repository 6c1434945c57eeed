/*
 * Describes a selectable visualizer and builds its Layer. It uses the stored config when there is
 * one; otherwise it builds a JSON object naming layerTag as the layer class and name as its single
 * model class.
 */
package app.visualizer3

import visualizer3.GdxApp
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import org.json.JSONArray
import org.json.JSONObject

data class VisualizerSelector(val name: String, var imageThumb : Any, val layerTag:String, val type : Int) {

  /**
   * Name and layerTag are left blank, so createLayer depends on the given config.
   */
  constructor(config: JSONObject) : this("",imageThumb = -1,"",0) {
    config?.also {
      this.config = config
    }
  }


  var config: JSONObject? = null

    fun createLayer(gdxApp : GdxApp): Layer? {
          return Layer.autoCreateLayer(config ?: JSONObject().apply {
            put("class",layerTag)
            put("models", JSONArray().apply {
              put(JSONObject().apply {
                put("class", name)
              })
            })
          }, gdxApp)
    }
}
