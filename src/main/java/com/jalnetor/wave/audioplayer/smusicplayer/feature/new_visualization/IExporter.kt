/*
 * Requires implementers to serialize themselves to a JSONObject, which may throw JSONException.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization

import org.json.JSONException
import org.json.JSONObject

interface IExporter {

	@Throws(JSONException::class)
	fun toJsonObject(): JSONObject

}
