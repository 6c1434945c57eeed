package app.visualization.effect

import app.media.PlayerPrefs

/** The stored real screen height in px (0 until measured). */
val PlayerPrefs.screenHeight: Int
    get() = getScreenHeight()

/** The effect's editable properties, freshly built from its current values. */
fun com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect.getEffectProps():
    MutableList<app.visualizer3.EditProp> = effectProps
