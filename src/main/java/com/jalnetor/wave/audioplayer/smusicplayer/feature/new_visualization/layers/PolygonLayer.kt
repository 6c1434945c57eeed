/*
 * Builds polygon-drawn visualizer models from a JSON array and draws them inside one polygon
 * sprite batch. onCreateModel reads each entry's "class" string, loads the matching model type
 * through Model.loadModel, configures it from that entry, gives it the layer's sensorAmplitude and
 * appends it to models in array order. onDraw sets the layer's blend factors on the batch, opens
 * it, delegates to Layer.onDraw and then closes it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view.ProgressMusicView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizerPolygon_2_Remake
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizer_Polygon_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizer_Polygon_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.ThunderVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.legacy_support.circle.CircleVisualizerPolygon
import visualizer3.GdxApp
import org.json.JSONArray

open class PolygonLayer(gdxApp: GdxApp) : Layer(gdxApp) {

    companion object {
        const val TAG = "PolygonLayer"

        /**
         * Class names that onCreateModel accepts before it matches them against the branches of
         * its when expression.
         */
        val SUPPORT_MODELS = arrayOf(
            "CircleVisualizerPolygon_2_Remake",
            "CircleVisualizerPolygon_Remake",
            "ThunderVisualizer",
            "ProgressMusicView",
            "CircleVisualizer_Polygon_3",
            "CircleVisualizer_Polygon_4",
            "CircleVisualizerPolygon"
        )
    }


    override fun onCreateModel(jsonArr: JSONArray) {
        val length = jsonArr.length()
        for (i in 0 until length) {
            val jsonObject = jsonArr.getJSONObject(i)
            // Each array element must be a JSON object, and its "class" value picks which model
            // type is built from it.
            val className = jsonObject.getStringOrNull("class")
            // Stops loading at the first unsupported model class
            if (className !in SUPPORT_MODELS) {
                // Returning here keeps the models already added from earlier entries, and no later
                // entry is read, even a supported one. Example: classes [ThunderVisualizer, Foo,
                // ProgressMusicView] yield only the ThunderVisualizer model.
                return
            }


            val modelList = models
            // Every branch follows the same order: load the model, configure it from its own JSON
            // object, attach the layer's amplitude sensor, then append it, so models keeps the
            // order of the JSON array.
            when (className) {
                "CircleVisualizerPolygon_2_Remake" -> {
                    val controller = Model.loadModel<CircleVisualizerPolygon_2_Remake>(gdxApp)
                    controller.onCreateModel(jsonObject)
                    controller.sensor = sensorAmplitude
                    modelList.add(controller)
                }

                "ThunderVisualizer" -> {
                    val controller = Model.loadModel<ThunderVisualizer>(gdxApp)
                    controller.onCreateModel(jsonObject)
                    controller.sensor = sensorAmplitude
                    modelList.add(controller)
                }

                "ProgressMusicView" -> {
                    val controller = Model.loadModel<ProgressMusicView>(gdxApp)
                    controller.onCreateModel(jsonObject)
                    controller.sensor = sensorAmplitude
                    modelList.add(controller)
                }

                "CircleVisualizer_Polygon_3" -> {
                    val controller = Model.loadModel<CircleVisualizer_Polygon_3>(gdxApp)
                    controller.onCreateModel(jsonObject)
                    controller.sensor = sensorAmplitude
                    modelList.add(controller)
                }

                "CircleVisualizer_Polygon_4" -> {
                    val controller = Model.loadModel<CircleVisualizer_Polygon_4>(gdxApp)
                    controller.onCreateModel(jsonObject)
                    controller.sensor = sensorAmplitude
                    modelList.add(controller)
                }

                "CircleVisualizerPolygon" -> {
                    val controller = Model.loadModel<CircleVisualizerPolygon>(gdxApp)
                    controller.onCreateModel(jsonObject)
                    controller.sensor = sensorAmplitude
                    modelList.add(controller)
                }
            }
        }
    }

    override fun onDraw(delta: Float) {
        val polygonSpriteBatch = gdxApp.drawingBatchManager.poly()
        // Blend factors are set before begin, so the whole pass uses this layer's srcBlendingFunc
        // and dstBlendingFunc.
        polygonSpriteBatch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)
        polygonSpriteBatch.begin()
        // Layer.onDraw runs between begin and end, so any drawing it triggers happens while the
        // batch is open, and end then flushes what was queued.
        super.onDraw(delta)
        polygonSpriteBatch.end()
    }
}
