/*
 * Base for visualizers laid along a straight line between two end points, p1 and p2, kept relative
 * to the screen centre. rp1 and rp2 are the working end points, pushed outwards by sizeChanger and
 * shifted by the gravity point. configVisualizer derives geometry from them: here it sets p to
 * their midpoint, and subclasses add their own. Resizing, applying edit props, moving and loading
 * from JSON each update state and then call configVisualizer, so derived geometry tracks the end
 * points. The end points are saved and read back as [y, x] arrays.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line

import app.visualizer3.EditProp
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.centre
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.distanceTo
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getArrayFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.minus
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.plus
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.times
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.OldVisualizer
import visualizer3.GdxApp
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class OldLineVisualizer constructor(
    gdxApp: GdxApp,
) : OldVisualizer(gdxApp) {
    companion object {

        const val MIN_VISUALIZER_SIZE = 0.2f
        const val DEFAULT_WIDTH_SIZE = 0.6f
        const val DEFAULT_VISUALIZER_HEIGHT = 0.1f
    }

    /**
     * Default ends span 0.6 of the app width, centred on the origin: width 1000 gives p1 (-300, 0)
     * and p2 (300, 0). Lazy init reads the width on first access.
     */
    val p1: Vector2 by lazy {
        Vector2(-gdxApp.width * DEFAULT_WIDTH_SIZE / 2f, 0f)
    }

    val p2: Vector2 by lazy {
        Vector2(gdxApp.width * DEFAULT_WIDTH_SIZE / 2f, 0f)
    }

    val p: Vector2 by lazy {
        Vector2()
    }

    /**
     * Movement held back while the line's centre sits within the snapping distance of an axis; it
     * is released into p1 and p2 once the centre leaves.
     */
    val deltaP: Vector2 by lazy {
        Vector2()
    }

    override fun addSizeChanger(scl: Float) {
        // Shrinking stops once the working end points are closer than 0.2 of the width (200 for
        // width 1000); a positive scl always passes this check.
        if (rp1.distanceTo(rp2) < gdxApp.width * MIN_VISUALIZER_SIZE && scl < 0) return
        super.addSizeChanger(scl)
        configVisualizer()
    }

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        // createPointArrays comes first because configVisualizer in subclasses such as
        // LineVisualizer_4 writes into the point arrays.
        createPointArrays()
        configVisualizer()
    }

    open fun configVisualizer() {
        // p is the midpoint of the working end points; subclasses call this first and then build
        // their geometry relative to p.
        p.apply {
            val tmp = Vector2(rp1)
            tmp.add(rp2)
            tmp.scl(0.5f)
            y = tmp.y
            x = tmp.x
        }
    }

    // end point pushed outwards by sizeChanger and shifted by gravityPoint
    val rp1: Vector2
        get() {
            // Worked case: p1 (-300, 0), p2 (300, 0) and sizeChanger 50 give (-350, 0) before the
            // gravity point is added; rp2 does the same at p2.
            return (p1 - p2)
                .nor()
                .run {
                    p1 + (this * sizeChanger)
                }.run {
                    this + getGravityPoint()
                }
        }

    val rp2: Vector2
        get() {
            return (p2 - p1)
                .nor()
                .run {
                    p2 + (this * sizeChanger)
                }.run {
                    this + getGravityPoint()
                }
        }

    override val position: Vector2
        get() = (rp1 centre rp2).add(centerScreen)

    override fun measuredSize(): Model.MeasureSize {
        val x = (rp1 + centerScreen)
        val y = (rp2 + centerScreen)
        // When both ends share x, the box would have zero width, so 0.1 of the app width is used
        // on each side: x 500 and width 1000 give 400 to 600 before boundingMargin.
        return Model.MeasureSize(
            /* minX = */ (if (x.x - y.x == 0.0f) (x.x - gdxApp.width * 0.1f) else min(x.x, y.x)) - boundingMargin,
            /* maxX = */ (if (x.x - y.x == 0.0f) (x.x + gdxApp.width * 0.1f) else max(x.x, y.x)) + boundingMargin,
            /* minY = */ min(x.y, y.y) - boundingMargin,
            /* maxY = */ max(x.y, y.y) + boundingMargin,
        )
    }

    override fun moveModelOffset(x: Float, y: Float) {
        super.moveModelOffset(x, y)
        // mp is the centre including held movement, so a growing deltaP can carry it past mimi, 1%
        // of the width (10 for width 1000), and switch branches.
        val mp = ((p1 + deltaP) centre (p2 + deltaP))
        val mimi = gdxApp.width * 0.01f

        // while the centre is close to an axis, the movement along it is held in deltaP
        if (abs(mp.y) <= mimi && abs(mp.x) <= mimi) {
            deltaP.add(x, y)
        } else if (abs(mp.y) <= mimi) {
            deltaP.add(x, 0f)
            p1.add(0f, y)
            p2.add(0f, y)
        } else if (abs(mp.x) <= mimi) {
            deltaP.add(0f, y)
            p1.add(x, 0f)
            p2.add(x, 0f)
        } else {
            // Away from both axes the move is applied together with all held movement, which is
            // then cleared.
            p1.add(x, y)
            p1.add(deltaP)

            p2.add(x, y)
            p2.add(deltaP)
            deltaP.y = 0f
            deltaP.x = 0f
        }

        configVisualizer()
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        run {
            // Arrays are read as [y, x]; a missing key keeps the default end point.
            jsonObject.getArrayFloatOrNull(ModelProps.KEY_P1)?.let {
                p1.apply {
                    y = it.first()
                    x = it.last()
                }
            }
            jsonObject.getArrayFloatOrNull(ModelProps.KEY_P2)?.let {
                p2.apply {
                    y = it.first()
                    x = it.last()
                }
            }

            // Width 0 is taken as unset, and both width and height get defaultVisualizerSize.
            if (width == 0.0f) {
                width = defaultVisualizerSize
                height = defaultVisualizerSize
            }
            configVisualizer()
        }
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            // Written as [y, x] to match the read order in onCreateModel.
            put(
                ModelProps.KEY_P1,
                arrayOf(p1.y, p1.x).toJson()
            )

            put(
                ModelProps.KEY_P2,
                arrayOf(p2.y, p2.x).toJson()
            )
        }
    }

    object ModelProps {
        const val KEY_P1: String = "p1"
        const val KEY_P2: String = "p2"
    }
}
