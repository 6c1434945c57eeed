/*
 * A Layer on the given GdxApp that leaves the JSON array passed to onCreateModel unread.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_shape

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer

import visualizer3.GdxApp

import org.json.JSONArray

class ShapeLayer(gdxApp: GdxApp) : Layer(gdxApp) {
    override fun onCreateModel(jsonArr: JSONArray) {
        // This layer builds no model.
    }
}
