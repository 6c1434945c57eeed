/*
 * Draws one image layer, either straight from the pack's current frame or through an offscreen
 * frame buffer that masks it. Each frame, drawToFrameBufferIfNeeded picks the shape mask over the
 * pack's mask region and renders into frameBuffer with a private SpriteBatch. The flipped result
 * goes into frameTexture, and onDraw draws that or falls back to the raw frame. getSize derives
 * the drawn size from width, height, sizeChanger, fit-screen and cropping radius. Shape,
 * fit-screen and cropping radius are saved by toJsonObject and read by onCreateModel, while shape
 * and colour are edited through ImageStyle.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view

import app.visualizer3.EditProp
import app.visualizer3.ImageStyle
import app.visualizer3.ModelSelector
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.Gdx
import android.opengl.GLES20
import app.res.StringResources
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getBooleanOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.logError
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toColorHex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGDXColor
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import visualizer3.GdxApp
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

/**
 * Model that draws an image, optionally clipped by a shape or a mask region.
 * */
class ImageView(gdxApp: GdxApp) : Model(gdxApp) {
    companion object {
        const val TAG = "ImageView"

        /**
         * applyShape fills this pattern with the shape number, so shape 3 loads shape/shape_3.png
         * from internal assets.
         */
        private const val SHAPE_FILE = "shape/shape_%d.png"

        private fun createBatchBuffer() = SpriteBatch()

        /**
         * Shape 0 clears the mask and any other value loads a new Texture; setShapeTexture
         * disposes the previous one. Callers run this inside postRunnable because creating a
         * Texture needs the GL thread.
         */
        private fun applyShape(view: ImageView, shape: Int) {
            view.setShapeTexture(
                if (shape == 0) null
                else TextureRegion(
                    Texture(
                        Gdx.files.internal(SHAPE_FILE.format(shape))
                    )
                )
            )
        }

        /**
         * Builds the JSON for a new SimpleLayer that holds one ImageView model with the sprite's
         * animation pack and shape 0, in the form onCreateModel reads back.
         */
        fun newJsonInstance(spriteName: String): JSONObject {
            return JSONObject().apply {
                put("class", "SimpleLayer")
                val models = JSONArray()
                models.put(
                    JSONObject().apply {
                        put("class", TAG)
                        put("animationPack",
                            JSONObject(JalveMexObj.Pack(spriteName).toJson())
                        )
                        put(ModelProps.KEY_SHAPE, 0)
                    })
                put("models", models)
            }
        }
    }

    /**
     * toJsonObject writes these same strings and onCreateModel reads them, so renaming one stops
     * saved layers from restoring that value.
     */
    object ModelProps {
        const val KEY_SHAPE = "shape"
        const val KEY_IMAGE_STYLE = "imageStyle"
        const val KEY_IS_FIT_SCREEN = "fitScreen"
        const val KEY_CROPING_RADIUS = "cropingRadius"
    }

    /**
     * Created once and never resized: whichever masking pass first calls createFrameBuffer fixes
     * its size for the model's lifetime.
     */
    private var frameBuffer: FrameBuffer? = null
    private var shapeTexture: TextureRegion? = null
    /**
     * Output of the last masking pass; null makes onDraw and getSize use the raw frame instead.
     */
    private var frameTexture: TextureRegion? = null
    /**
     * -1 disables cropping; any other value is a fraction of the screen that getSize turns into a
     * target image size.
     */
    var cropingRadius = -1f
    /**
     * One shared instance that getImageStyle refills on every call, so every caller sees the same
     * object.
     */
    private val imageStyle = ImageStyle().apply {
        color = "#ffffff"
    }
    private var isFitScreen = false

    /**
     * Repeated values are ignored. The field changes at once, but shapeTexture only changes on a
     * later GL frame when the posted runnable runs.
     */
    var shape: Int = 0
        set(value) {
            if(value == field) return
            field = value
            Gdx.app.postRunnable {
                applyShape(this, value)
            }
        }

    /**
     * Lazy, so the SpriteBatch, which needs a GL context, is only built when first read.
     */
    private val batchBufferDelegate = lazy {
        createBatchBuffer()
    }

    private val batchBuffer get() = batchBufferDelegate.value

    /**
     * Does nothing once a buffer exists. Otherwise the size comes from the arguments, then the
     * shape region, then 512; with no arguments and a 200x300 shape the buffer is 200x300.
     */
    private fun createFrameBuffer(
        width: Int? = null,
        height: Int? = null
    ) {
        if(frameBuffer != null) return
        frameBuffer = FrameBuffer(
            Pixmap.Format.RGBA8888,
            width ?: shapeTexture?.regionWidth ?: 512,
            height ?: shapeTexture?.regionHeight ?: 512,
            false
        )
    }

    private fun drawMaskingToFrameBuffer(time: Float) {
        // Cleared first so that any early return below leaves onDraw drawing the raw frame.
        frameTexture = null

        createFrameBuffer(
            width = gdxApp.width,
            height = gdxApp.height
        )

        val frameBuffer = frameBuffer ?: return

        val maskRegion = pack?.maskRegion ?: return

        // Clearing to fully transparent keeps anything outside the mask invisible when the buffer
        // is later drawn over the scene.
        frameBuffer.begin()
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        val batch = batchBuffer

        // An orthographic projection in buffer pixels makes draw coordinates match the buffer
        // rather than the screen camera.
        batch.projectionMatrix = Matrix4().apply {
            setToOrtho2D(
                0f,
                0f,
                frameBuffer.width.toFloat(),
                frameBuffer.height.toFloat()
            )
        }

        // Only the magnifying mask type draws anything; any other type still publishes the
        // cleared, empty buffer as frameTexture.
        if(packObj?.maskType == JalveMexObj.MaskType.TYPE_MAGNIFYING) {
            batch.begin()
            val drawingWidth = maskRegion.regionWidth + sizeChanger
            // Height grows in proportion to width so the mask keeps its aspect: a 200x100 region
            // with sizeChanger 40 becomes 240x120.
            val drawingHeight = maskRegion.regionHeight + sizeChanger * maskRegion.regionHeight * 1f / maskRegion.regionWidth
            val x = position.x - drawingWidth / 2f + dx
            val y = position.y - drawingHeight / 2f + dy
            batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            batch.draw(maskRegion,
                x, y,
                drawingWidth / 2f,
                drawingHeight / 2f,
                drawingWidth,
                drawingHeight,
                scaleX + scaleByEffect + scaleXByEffect,
                scaleY + scaleByEffect + scaleYByEffect,
                rotation)
            pack?.getCurrentFrame(time)?.let {
                // Flushing before switching blend modes keeps the mask drawn with ordinary alpha
                // blending and the frame drawn with the multiply mode.
                batch.flush()
                // Destination becomes destination times source colour, so the frame only shows
                // where the mask left colour, and transparent pixels stay transparent.
                batch.setBlendFunction(GLES20.GL_ZERO, GLES20.GL_SRC_COLOR)
                // The larger ratio makes the frame cover the whole buffer: a 500x500 frame in a
                // 1080x1920 buffer gives ratio 3.84 and is drawn 1920x1920.
                val ratio = max(frameBuffer.width * 1f / it.regionWidth,
                    frameBuffer.height * 1f / it.regionHeight)
                val w = it.regionWidth * ratio
                val h = it.regionHeight * ratio

                //translate by sensor
                position.add(sensorTranslate)

                if(it.texture != null) batch.draw(it,
                    position.x - w / 2f,
                    position.y - h / 2f,
                    w / 2f, h / 2f,
                    w, h,
                    1f, 1f, 0f)
            }
            batch.end()
        }

        frameBuffer.end()

        // The frame buffer's colour texture comes out upside down when drawn as a region, so it is
        // flipped vertically before use.
        frameTexture = TextureRegion(frameBuffer.colorBufferTexture as Texture)
        frameTexture?.flip(false, true)

    }

    /**
     * Draws the shape tinted with the model's colour and alpha, then multiplies the current frame
     * into it. The result is an image clipped to the shape.
     */
    private fun drawShapeMaskingBuffer(time: Float) {
        frameTexture = null
        createFrameBuffer()
        val frameBuffer = frameBuffer ?: return
        val shapeTexture = shapeTexture ?: return
        frameBuffer.begin()
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        val batch = batchBuffer
        batch.projectionMatrix = Matrix4().apply {
            setToOrtho2D(0f, 0f, frameBuffer.width.toFloat(), frameBuffer.height.toFloat())
        }

        batch.begin()
        val shapeRatio = shapeTexture.regionWidth * 1f / frameBuffer.width
        // Keeps the shape's aspect at full buffer width: a 256x128 shape in a 512-wide buffer has
        // ratio 0.5 and is drawn 256 high, centred vertically.
        val shapeDrawHeight = shapeTexture.regionHeight / shapeRatio

        batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        val shapeColor = Color(color)
        shapeColor.a = alpha
        batch.color = shapeColor
        batch.draw(shapeTexture,
            0f, frameBuffer.height / 2f - shapeDrawHeight / 2f,
            frameBuffer.width / 2f,
            shapeDrawHeight / 2f,
            frameBuffer.width * 1f,
            shapeDrawHeight,
            1f, 1f, 0f)
        batch.flush()

        val curFrame = frame
        if(curFrame != null) {
            // The smaller ratio scales the frame to cover the buffer: a 1000x500 frame in 512x512
            // gives ratios 1.95 and 0.977, so it is drawn 1024x512, centred.
            val resizeRatio = min(curFrame.regionWidth * 1f / frameBuffer.width,
                curFrame.regionHeight * 1f / frameBuffer.height
            )
            val nHeight = curFrame.regionHeight / resizeRatio
            val nWidth = curFrame.regionWidth / resizeRatio
            batch.setBlendFunction(GLES20.GL_ZERO, GLES20.GL_SRC_COLOR)
            batch.draw(curFrame,
                frameBuffer.width / 2f - nWidth / 2f,
                frameBuffer.height / 2f - nHeight / 2f,
                nWidth / 2f, nHeight / 2f, nWidth, nHeight, 1f, 1f, 0f)
        }

        batch.end()
        frameBuffer.end()

        frameTexture = TextureRegion(frameBuffer.colorBufferTexture as Texture)
        frameTexture?.flip(false, true)

    }

    /**
     * Returns the width and height to draw. It uses the masked texture if there is one, else the
     * frame, and returns 0 to 0 when neither exists.
     */
    private fun getSize(): Pair<Float, Float> {
        val frame = frameTexture ?: frame ?: return 0f to 0f

        return if(width == 0f || height == 0f) {
            //fill the screen while the size is unchanged and nothing is masked
            val fitSreenThisFrame = isFitScreen && sizeChanger == 0f && frameTexture == null
            //cropping radius use radius of window screen
            val croping = if(cropingRadius == -1f) 0f
                else minOf(gdxApp.width * cropingRadius / 2f, gdxApp.height * cropingRadius / 2f)
            //ratio drawing for image
            val drawingResizeRatio = if(croping != 0f) {
                // Scales so the image covers the crop size on both axes: a 500x250 frame with
                // croping 270 gives max(0.54, 1.08) = 1.08, or 540x270.
                max(croping / frame.regionWidth, croping / frame.regionHeight)
            } else {
                if(fitSreenThisFrame)
                    // Covers the screen, taking 1.5 times the screen width when sensor is
                    // non-zero.
                    max(gdxApp.width * (if(sensor == 0f) 1f else 1.5f) / frame.regionWidth,
                        gdxApp.height * 1f / frame.regionHeight)
                else 1f
            }
            var drawingWidth = frame.regionWidth * drawingResizeRatio
            var drawingHeight = frame.regionHeight * drawingResizeRatio
            if (packPath.contains("Djmag-t.jpg")) {
                logError(
                    "drawing size " + drawingResizeRatio + " " +
                            frame.regionWidth + " x " + frame.regionHeight
                )
            }

            // With neither fit-screen nor cropping in effect, the frame's natural pixel size is
            // used.
            if(!fitSreenThisFrame && cropingRadius == -1f) {
                drawingWidth = frame.regionWidth * 1f
                drawingHeight = frame.regionHeight * 1f
            }


            (drawingWidth + sizeChanger) to (drawingHeight + sizeChanger * frame.regionHeight / frame.regionWidth)
        } else {
            // With a set size, sizeChanger grows width directly and height by the same aspect:
            // 300x150 with sizeChanger 30 becomes 330x165.
            val ratio = width * 1f / height
            (width + sizeChanger) to (height + sizeChanger / ratio)
        }
    }


    /**
     * Disposes the old region's texture before replacing it, so any other holder of that region
     * must not draw it afterwards.
     */
    private fun setShapeTexture(shapeTexture: TextureRegion?) {
        this.shapeTexture?.texture?.dispose()
        this.shapeTexture = shapeTexture
    }

    override fun getDefaultWidthHeight(useDefault: Boolean): Vector2 {
        return Vector2(getSize().first, getSize().second)
    }

    override fun addSizeChanger(amount: Float) {
        // Refuses only shrinking that would take the width below 10% of the screen width, such as
        // below 108 on a 1080-wide screen. Growing always passes.
        if (getSize().first + amount < gdxApp.width * 0.1f
            && amount < 0f
        ) {
            return
        }
        super.addSizeChanger(amount)
    }

    override fun getEditProps(): MutableList<EditProp> {
        val props = super.getEditProps()
        props.add(
            EditProp(
                ModelProps.KEY_IMAGE_STYLE,
                getImageStyle(), 12,
                StringResources.style))
        return props
    }

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        when(editorProps.key) {
            ModelProps.KEY_IMAGE_STYLE -> {
                (editorProps.value as? ImageStyle)?.let {
                    //reset the sizeChanger if shape == 0
                    if (shape == 0) {
                        // Resets sizeChanger to zero through the same guard in addSizeChanger, so
                        // a reset that shrinks below the minimum width is refused.
                        addSizeChanger(-sizeChanger)
                    }
                    shape = it.shape
                    // The style holds a hex string, which is converted back to a GDX Color.
                    color = it.color.toGDXColor()
                }
            }
        }
    }

    override fun drawToFrameBufferIfNeeded(time: Float) {
        when {
            // A shape takes priority over the pack mask; with neither, no buffer is drawn and
            // frameTexture is cleared so the plain frame is used.
            shapeTexture != null -> drawShapeMaskingBuffer(time)
            pack?.maskRegion != null -> {
                drawMaskingToFrameBuffer(time)
            }
            else -> frameTexture = null
        }
    }

    fun getImageStyle() : ImageStyle {
        // Copies the current shape and colour into the shared instance before returning it.
        return imageStyle.apply {
            shape = this@ImageView.shape
            color = this@ImageView.color.toColorHex()
        }
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        // Assigning through the shape setter queues the texture load when the value is non-zero.
        jsonObject.getIntOrNull(ModelProps.KEY_SHAPE)?.let { shape = it.toInt() }
        jsonObject.getBooleanOrNull(ModelProps.KEY_IS_FIT_SCREEN)?.let { isFitScreen = it }
        jsonObject.getFloatOrNull(ModelProps.KEY_CROPING_RADIUS)?.let { cropingRadius = it.toFloat() }
    }

    override fun onDraw(time: Float) {
        // Skips drawing entirely until a masked texture or a frame is available.
        val texture = frameTexture ?: frame ?: return
        val batch = gdxApp.drawingBatchManager.spriteBatch()
        val (w, h) = getSize()
        val drawColor = Color(color)
        drawColor.a = alpha
        batch.color = drawColor

        // With a pack mask, the buffer already holds position, size, scale and rotation, so it is
        // drawn at the origin at its own size. Otherwise the image is centred on position plus
        // dx/dy at getSize's size.
        if(pack?.maskRegion != null) {
            batch.draw(texture,
                0f, 0f,
                texture.regionWidth / 2f, texture.regionHeight / 2f,
                texture.regionWidth * 1f, texture.regionHeight * 1f,
                1f, 1f, 0f
            )
        } else {
            batch.draw(texture,
                position.x - w / 2f + dx, position.y - h / 2f + dy,
                w / 2f, h / 2f,
                w * 1f, h * 1f,
                scaleX + scaleByEffect + scaleXByEffect,
                scaleY + scaleByEffect + scaleYByEffect,
                rotation
            )
        }

    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().also {
            // Dropping size when both dimensions are zero makes a reloaded model fall back to
            // getSize's automatic sizing.
            if(it.has("size") && width == 0f && height == 0f) {
                it.remove("size")
            }
            it.put(ModelProps.KEY_SHAPE, shape)
            it.put(ModelProps.KEY_IS_FIT_SCREEN, isFitScreen)
            it.put(ModelProps.KEY_CROPING_RADIUS, cropingRadius)
        }
    }

    override val modelSelector: ModelSelector get() {
        return ModelSelector(
            2,
            (pack?.path?.takeIf { it.isNotEmpty() }
                ?: packPath.takeIf { it.isNotEmpty() }
                ?: "") ,
            TAG,
            "SimpleLayer",
        )
    }

    override fun dispose() {
        super.dispose()
        // Frees the GL resources this class creates itself: the frame buffer, the current shape
        // texture and the private batch.
        frameBuffer?.dispose()
        shapeTexture?.texture?.dispose()
        batchBuffer.dispose()
    }


}
