/*
 * Holds the style settings of a text layer. copyFrom fills them from a BitmapTextView, and writeTo
 * puts them into a JSON object. The properties named for the editor read and write the same
 * backing fields.
 */
package app.visualizer3

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import org.json.JSONObject

class TextParams {
  var shadowColor = "#000000"
  var text = ""
  var textColor = "#FFFFFF"
  var textSize = 18f
  var shadowX = 0
  var shadowY = 0
  var spriteName = ""
  var shadowRadius = 0f
  var font = 0

  // The same fields under the names the text editor uses.
  var fontIndex: Int
    get() = font
    set(value) {
      font = value
    }
  var shadowDx: Int
    get() = shadowX
    set(value) {
      shadowX = value
    }
  var shadowDy: Int
    get() = shadowY
    set(value) {
      shadowY = value
    }

  fun writeTo(json: JSONObject) {
    // The sprite name is wrapped as a Pack, turned into JSON and stored as a nested object under
    // animationPack.
    json.put("animationPack", JSONObject(JalveMexObj.Pack(spriteName).toJson()))
    json.put("text", text)
    json.put("font", font)
    json.put("textSize", textSize)
    // This key is written in snake_case, while every other key here uses camelCase.
    json.put("shadow_color", shadowColor)
    json.put("shadowX", shadowX)
    json.put("shadowY", shadowY)
    json.put("shadowRadius", shadowRadius)
    json.put("textColor", textColor)
  }

  /**
   * Overwrites every field, so any values set earlier are replaced.
   */
  fun copyFrom(view: BitmapTextView) {
    text = view.text
    shadowColor = view.shadowColor
    shadowX = view.shadowOX
    shadowY = view.shadowOY
    textSize = view.textSize
    textColor = view.textColor
    spriteName = view.spriteName
    shadowRadius = view.shadowRadius
    font = view.font
  }
}
