/*
 * Pairs an app with its layers serialized as one JSON string.
 */
package app.history

import visualizer3.GdxApp

data class LayerStack(
    val gdxApp: GdxApp,
    val jLayers: String
) {
    override fun toString() = "Stack(gdxApp=$gdxApp, jLayers=$jLayers)"
}
