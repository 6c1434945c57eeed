/*
 * Turns a JSON array of model settings into drawable models, then draws them inside a single
 * sprite-batch pass. onCreateModel walks the array in order and keeps only entries whose "class"
 * value appears in SUPPORTED_MODELS. It builds each kept entry through Model.newInstance with the
 * matching type, wires it to the layer's sensorAmplitude and appends it to the inherited models
 * list. onDraw later sets the layer's blend function on the sprite batch and wraps the base
 * class's drawing between begin and end. Supporting a new model type needs both a name in
 * SUPPORTED_MODELS and a branch in the when expression; with only the branch it is skipped, and
 * with only the name it is built as a plain Model.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx.DustParticle_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.fx.SnowParticle_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.MusicTimerView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.TextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.WallPaperView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle.CircleVisualizer_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle.CircleVisualizer_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_5
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_5
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_6
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_3
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_5.LineVisualizer_5_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_1
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.LineVisualizer_4
import visualizer3.GdxApp
import org.json.JSONArray

/**
 * 設定JSONからモデルを作成して描画するレイヤー
 */
open class SimpleLayer(gdxApp: GdxApp) : Layer(gdxApp) {
    companion object {
        const val TAG = "SimpleLayer"
        /**
         * Whitelist of accepted "class" names, checked before any construction. An entry whose
         * name is missing here is skipped even if the when below has a branch for it. "Model" is
         * listed but has no branch of its own, so it is built by the else case. The check is a
         * linear equality scan of this array for every JSON entry.
         */
        val SUPPORTED_MODELS = arrayOf(
            "WallPaperView",
            "Model",
            "LineVisualizer_1",
            "LineVisualizer_2",
            "CircleVisualizer_1",
            "LineVisualizer_4",
            "CircleVisualizer_2",
            "LineVisualizer_1_1",
            "LineVisualizer_1_2",
            "LineVisualizer_1_3",
            "LineVisualizer_1_4",
            "LineVisualizer_1_5",
            "LineVisualizer_1_6",
            "LineVisualizer_2_1",
            "LineVisualizer_2_2",
            "LineVisualizer_2_3",
            "LineVisualizer_2_6",
            "LineVisualizer_4_1",
            "LineVisualizer_4_2",
            "LineVisualizer_4_3",
            "LineVisualizer_5_1",
            "CircleVisualizer_1_1",
            "CircleVisualizer_1_2",
            "CircleVisualizer_1_3",
            "CircleVisualizer_1_4",
            "CircleVisualizer_1_5",
            "CircleVisualizer_1_6",
            "CircleVisualizer_2_1",
            "CircleVisualizer_2_2",
            "CircleVisualizer_2_3",
            "CircleVisualizer_2_4",
            "TextView",
            "BitmapTextView",
            "ImageView",
            "MusicTimerView",
            //パーティクル
            "DustParticle_1",
            "SnowParticle_1",
        )
    }

    /**
     * Builds models from the settings array and appends them to models without clearing the list
     * first, so calling this again adds to what is already there. An empty array adds nothing.
     * Example: [{"class":"TextView"}, {"class":"Foo"}, {"class":"Model"}] yields a TextView and
     * then a plain Model, while "Foo" is dropped.
     */
    override fun onCreateModel(jsonArr: JSONArray) {
        //設定から、モデルを作成

        val modelCount = jsonArr.length()

        // Index order is kept, so the order of entries in the JSON becomes the order of models in
        // the list.
        for (modelIndex in 0 until modelCount) {
            // getJSONObject throws a JSONException if an element is not a JSON object, which stops
            // the whole loop rather than skipping that entry.
            val jsonObject = jsonArr.getJSONObject(modelIndex)

            // The indexing operator is JSONObject.get, which throws if "class" is absent. The
            // value is typed Any, so a number or other non-string never equals a listed name and
            // is filtered out below.
            val key = jsonObject["class"]
            // Unsupported names are dropped silently, with no log and no model.
            if (key !in SUPPORTED_MODELS) {
                continue
            }

            // Each branch passes the same gdxApp and the entry's full JSON object and differs only
            // in the type argument. The branch string must match the SUPPORTED_MODELS entry
            // exactly, case included.
            val model = when (key) {
                "WallPaperView" -> {
                    Model.newInstance<WallPaperView>(gdxApp, jsonObject)
                }
                "LineVisualizer_1" -> {
                    Model.newInstance<LineVisualizer_1>(gdxApp, jsonObject)
                }
                "LineVisualizer_2" -> {
                    Model.newInstance<LineVisualizer_2>(gdxApp, jsonObject)
                }
                "LineVisualizer_4" -> {
                    Model.newInstance<LineVisualizer_4>(gdxApp, jsonObject)
                }
                "CircleVisualizer_1" -> {
                    Model.newInstance<CircleVisualizer_1>(gdxApp, jsonObject)
                }
                "CircleVisualizer_2" -> {
                    Model.newInstance<CircleVisualizer_2>(gdxApp, jsonObject)
                }
                "LineVisualizer_1_1" -> {
                    Model.newInstance<LineVisualizer_1_1>(gdxApp, jsonObject)
                }
                "LineVisualizer_1_2" -> {
                    Model.newInstance<LineVisualizer_1_2>(gdxApp, jsonObject)
                }
                "LineVisualizer_1_3" -> {
                    Model.newInstance<LineVisualizer_1_3>(gdxApp, jsonObject)
                }
                "LineVisualizer_1_4" -> {
                    Model.newInstance<LineVisualizer_1_4>(gdxApp, jsonObject)
                }
                "LineVisualizer_1_5" -> {
                    Model.newInstance<LineVisualizer_1_5>(gdxApp, jsonObject)
                }
                "LineVisualizer_1_6" -> {
                    Model.newInstance<LineVisualizer_1_6>(gdxApp, jsonObject)
                }
                "LineVisualizer_2_1" -> {
                    Model.newInstance<LineVisualizer_2_1>(gdxApp, jsonObject)
                }
                "LineVisualizer_2_2" -> {
                    Model.newInstance<LineVisualizer_2_2>(gdxApp, jsonObject)
                }
                "LineVisualizer_2_3" -> {
                    Model.newInstance<LineVisualizer_2_3>(gdxApp, jsonObject)
                }
                "LineVisualizer_2_6" -> {
                    Model.newInstance<LineVisualizer_2_6>(gdxApp, jsonObject)
                }
                "LineVisualizer_4_1" -> {
                    Model.newInstance<LineVisualizer_4_1>(gdxApp, jsonObject)
                }
                "LineVisualizer_4_2" -> {
                    Model.newInstance<LineVisualizer_4_2>(gdxApp, jsonObject)
                }
                "LineVisualizer_4_3" -> {
                    Model.newInstance<LineVisualizer_4_3>(gdxApp, jsonObject)
                }
                "LineVisualizer_5_1" -> {
                    Model.newInstance<LineVisualizer_5_1>(gdxApp, jsonObject)
                }
                "CircleVisualizer_1_1" -> {
                    Model.newInstance<CircleVisualizer_1_1>(gdxApp, jsonObject)
                }
                "CircleVisualizer_1_2" -> {
                    Model.newInstance<CircleVisualizer_1_2>(gdxApp, jsonObject)
                }
                "CircleVisualizer_1_3" -> {
                    Model.newInstance<CircleVisualizer_1_3>(gdxApp, jsonObject)
                }
                "CircleVisualizer_1_4" -> {
                    Model.newInstance<CircleVisualizer_1_4>(gdxApp, jsonObject)
                }
                "CircleVisualizer_1_5" -> {
                    Model.newInstance<CircleVisualizer_1_5>(gdxApp, jsonObject)
                }
                "CircleVisualizer_1_6" -> {
                    Model.newInstance<CircleVisualizer_1_6>(gdxApp, jsonObject)
                }
                "CircleVisualizer_2_1" -> {
                    Model.newInstance<CircleVisualizer_2_1>(gdxApp, jsonObject)
                }
                "CircleVisualizer_2_2" -> {
                    Model.newInstance<CircleVisualizer_2_2>(gdxApp, jsonObject)
                }
                "CircleVisualizer_2_3" -> {
                    Model.newInstance<CircleVisualizer_2_3>(gdxApp, jsonObject)
                }
                "CircleVisualizer_2_4" -> {
                    Model.newInstance<CircleVisualizer_2_4>(gdxApp, jsonObject)
                }
                "TextView" -> {
                    Model.newInstance<TextView>(gdxApp, jsonObject)
                }
                "BitmapTextView" -> {
                    Model.newInstance<BitmapTextView>(gdxApp, jsonObject)
                }
                "ImageView" -> {
                    Model.newInstance<ImageView>(gdxApp, jsonObject)
                }
                "MusicTimerView" -> {
                    Model.newInstance<MusicTimerView>(gdxApp, jsonObject)
                }
                "DustParticle_1" -> {
                    // Particle types go through the same factory as the views and visualizers and
                    // get the same sensor wiring below.
                    Model.newInstance<DustParticle_1>(gdxApp, jsonObject)
                }
                "SnowParticle_1" -> {
                    Model.newInstance<SnowParticle_1>(gdxApp, jsonObject)
                }
                else -> {
                    // After the whitelist filter, only "Model" reaches this branch and produces a
                    // base Model instance. A name added to SUPPORTED_MODELS without its own branch
                    // would also land here.
                    Model.newInstance<Model>(gdxApp, jsonObject)
                }
            }

            // Every model created here, whatever its type, is given the layer's sensorAmplitude as
            // its sensor.
            model.sensor = sensorAmplitude
            // Appended to the inherited models list, which SimpleLayerSingle iterates when it
            // draws.
            models.add(model)
        }
    }

    /**
     * Draws the layer inside one open sprite batch, so whatever the base class draws shares one
     * begin/end pair and one blend setting.
     */
    override fun onDraw(delta: Float) {
        // The batch is obtained from gdxApp's drawingBatchManager rather than held by the layer.
        val batch = gdxApp.drawingBatchManager.spriteBatch()
        // The blend function is set before begin, so the batch starts with the layer's
        // srcBlendingFunc/dstBlendingFunc instead of whatever an earlier user of the batch left
        // behind.
        batch.setBlendFunction(srcBlendingFunc, dstBlendingFunc)
        // In libGDX, calling begin while the batch is already drawing throws
        // IllegalStateException, so super.onDraw must not begin this batch again.
        batch.begin()
        // The base class's drawing runs between begin and end, and delta is passed through
        // unchanged.
        super.onDraw(delta)
        // end flushes the queued sprites and must follow every begin, or the next begin on this
        // batch fails.
        batch.end()
    }
}
