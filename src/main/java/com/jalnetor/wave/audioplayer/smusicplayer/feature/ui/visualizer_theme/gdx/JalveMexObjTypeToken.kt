/*
 * Gson TypeToken subclass that captures JalveMexObj as a reflectable type for deserialization.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.gdx

import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj

class JalveMexObjTypeToken : TypeToken<JalveMexObj>()
