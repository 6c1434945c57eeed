/*
 * Base for libGDX visualizer apps. Each render call clears the screen, folds accelerometer or
 * manual offsets into the dX and dY drift values, and then has the subclass run prepareForDraw and
 * draw. With useFrameBuffer off, drawing goes straight to the screen projection. With it on,
 * drawing goes into an offscreen buffer at least as large as both the screen and frameBufferSize,
 * which is then drawn back centred and scaled to fit. Album art changes are posted to the render
 * thread, pause stops rendering, and dispose releases GL resources and cancels gdxScope.
 */
package visualizer3

import app.sidesheet.TaskRunnable as AlbumArtTask
import app.task.TaskRunnable
import android.graphics.Bitmap
import android.opengl.GLES20
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.DefaultAndroidInput
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle.GdxLifeCycleApplication
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXDrawingBatchManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.SafetyAssetManager
import helpers.MathHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class GdxApp : GdxLifeCycleApplication() {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; dispose cancels the
     * whole scope.
     */
    val gdxScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    val effects: MutableList<Effect> by lazy { mutableListOf<Effect>() }

    val animationPacks: MutableList<AnimationPack> by lazy { mutableListOf<AnimationPack>() }

    var themeVersion: Int = 1

    val assetManger by lazy { SafetyAssetManager(this) }
    var loadedAsset = false
    val layers: MutableList<Layer> by lazy { mutableListOf<Layer>() }

    private var frameBuffer: FrameBuffer? = null
    /**
     * Only ever grows, through calculateBoundingGraphics, and sets the minimum size of the
     * offscreen buffer.
     */
    val frameBufferSize by lazy { Vector2() }
    var sensorEnabled = false
        set(value) {
            field = value
            // Turning the sensor off zeroes the manual offset, so that offset restarts from zero.
            if (!value) {
                translateSensor.x = 0.0f
                translateSensor.y = 0.0f
            }
        }
    var readyForDraw = false

    var basePath: String = ""
        set(value) {
            // Guarantees a trailing slash; for example, "presets/a" becomes "presets/a/" while
            // "presets/a/" stays as it is.
            field = value + if (value.endsWith("/")) "" else "/"
        }

    open var visualizerPreset: VisualizerPreset? = null
        set(value) {
            field = value
            basePath = value?.basePath ?: ""
        }

    val translateSensor by lazy { Vector2(0f, 0f) }
    val maxSensorBounding = 1.4f

    var sensorX = 0f
    var dX = 0f
    var dY = 0f

    val frameProjector by lazy {
        Matrix4()
    }
    val screenProjector by lazy {
        Matrix4()
    }

    val drawingBatchManager by lazy {
        GDXDrawingBatchManager()
    }

    open var useFrameBuffer: Boolean = false

    abstract fun draw(toFrameBuffer: Boolean = false)
    abstract fun prepareForDraw(): Boolean
    /**
     * Each axis keeps the largest size ever passed; for example, calls with 800x600 and then
     * 640x900 leave 800x900.
     */
    fun calculateBoundingGraphics(width: Float, height: Float) {
        with(frameBufferSize) {
            x = Math.max(x, width)
            y = Math.max(y, height)
        }
    }

    fun changeAlbumArt(bitmap: Bitmap) {
        // Hands the bitmap to an AlbumArtTask posted through Gdx.app, which runs it on the render
        // thread where GL textures can be created.
        Gdx.app.postRunnable(AlbumArtTask(this, 14, bitmap))
    }

    fun resetAlbumArtToDefault() {
        Gdx.app.postRunnable(TaskRunnable(18, this))
    }

    var albumTexture: TextureRegion? = null
        set(value) {
            // Disposes the old region's texture before replacing it, so a texture assigned here is
            // freed on the next assignment or in dispose.
            field?.texture?.dispose()
            field = value
        }

    fun changeAlbumArt(path: String) {
        Gdx.app.postRunnable(AlbumArtTask(this, 15, path))
    }

    /**
     * Each side is the larger of the screen and frameBufferSize. The previous buffer is disposed,
     * and frameProjector is reset to an orthographic view matching the new buffer.
     */
    fun createFrameBuffer(): FrameBuffer {
        return FrameBuffer(
            Pixmap.Format.RGBA8888,
            Math.max(Gdx.graphics.width, frameBufferSize.x.toInt()),
            Math.max(Gdx.graphics.height, frameBufferSize.y.toInt()),
            false
        ).run {
            frameBuffer?.dispose()
            frameBuffer = this
            frameProjector.setToOrtho2D(
                0f,
                0f,
                (width).toFloat(),
                (height).toFloat(),
            )
            this
        }

    }

    fun loadAsset() {
        // Calls loadAssets on every layer even after one fails; loadedAsset is true only when all
        // of them succeed, and also when there are no layers.
        var loaded = true
        for (layer in layers) {
            if (!layer.loadAssets()) {
                loaded = false
            }
        }
        loadedAsset = loaded
    }

    override fun render() {
        if (isPause) return
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)


        // Accelerometer Y is accumulated into sensorX at 0.05 per unit and clamped to plus or
        // minus maxSensorBounding; for example, a reading of 2 lowers sensorX by 0.1 per frame
        // until it reaches -1.4.
        if ((Gdx.input as DefaultAndroidInput).accelerometerAvailable) {
            (Gdx.input as DefaultAndroidInput).accelerometerY.let {
                sensorX -= (it * 0.05f)
                sensorX.let { value ->
                    if (value > maxSensorBounding) sensorX = maxSensorBounding
                    else if (value < -maxSensorBounding) sensorX = -maxSensorBounding
                }
            }
        }
        // With the sensor on, only dX follows sensorX and dY keeps its last value. Otherwise both
        // follow the negated translateSensor, each passed with its current value and 0.1 to
        // MathHelpers.lerp.
        if (sensorEnabled) {
            dX = sensorX.let { sX -> MathHelpers.lerp(-sX, dX, 0.1f, dX) }
        } else {
            dX = translateSensor.x.let { sX -> MathHelpers.lerp(-sX, dX, 0.1f, dX) }
            dY = translateSensor.y.let { sY -> MathHelpers.lerp(-sY, dY, 0.1f, dY) }
        }
        if (useFrameBuffer.not()) {
            drawingBatchManager.setProjector(screenProjector)
            if (prepareForDraw())
                draw()
            return
        }
        if (!prepareForDraw()) return
        // The existing buffer is reused while it already covers frameBufferSize on both axes;
        // otherwise, or when there is none yet, a new one is created.
        val frameBuffer: FrameBuffer = this.frameBuffer?.run {
            if (
                width == Math.max(
                    width,
                    frameBufferSize.x.toInt()) &&
                height == Math.max(
                    height,
                    frameBufferSize.y.toInt())) {
                this
            } else {
                createFrameBuffer()
            }
        } ?: createFrameBuffer()

        //final frame
        drawingBatchManager.setProjector(frameProjector)
        frameBuffer.begin()
        draw(true)
        frameBuffer.end()

        //fit area to origin frame
        val graphics = Gdx.graphics
        // Uniform scale that fits the whole buffer on screen; for example, a 2000x1000 buffer on a
        // 1080x1920 screen gives min(0.54, 1.92) = 0.54.
        val ratio = Math.min(
            graphics.width * 1f / frameBuffer.width,
            graphics.height * 1f / frameBuffer.height,
        )
        val region = TextureRegion(
            frameBuffer.colorBufferTexture as Texture,
            0,
            0,
            frameBuffer.width,
            frameBuffer.height
        ).apply {
            // Framebuffer textures are stored bottom-up, so the region is flipped vertically
            // before it is drawn to the screen.
            flip(false, true)
        }
        drawingBatchManager.setProjector(screenProjector)
        drawingBatchManager.spriteBatch().apply {
            begin()
            setColor(1f, 1f, 1f, 1f)
            setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            // The region is centred on the screen with its origin at its own centre, so scaling by
            // ratio shrinks or grows it about the screen centre.
            draw(
                region,
                Gdx.graphics.width / 2f - region.regionWidth / 2f,
                Gdx.graphics.height / 2f - region.regionHeight / 2f,
                /* originX = */ region.regionWidth / 2f,
                /* originY = */ region.regionHeight / 2f,
                /* width = */ region.regionWidth.toFloat(),
                /* height = */ region.regionHeight.toFloat(),
                /* scaleX = */ ratio,
                /* scaleY = */ ratio,
                /* rotation = */ 0f
            )
            end()
        }



    }

    /**
     * Set by pause and cleared by resume; render returns at once while it is true.
     */
    var isPause = false
    override fun resume() {
        super.resume()
        isPause = false
    }

    override fun pause() {
        super.pause()
        isPause = true
    }

    /**
     * Frees the asset manager, batches, animation packs, offscreen buffer and album texture, then
     * cancels coroutines started in gdxScope.
     */
    override fun dispose() {
        super.dispose()
        assetManger.dispose()
        drawingBatchManager.dispose()
        animationPacks.forEach {
            it.dispose()
        }
        frameBuffer?.dispose()
        albumTexture?.texture?.dispose()
        gdxScope.cancel()
    }

    /**
     * With the buffer in use, height and width report frameBufferSize rather than the real buffer,
     * which can be larger because it is created at least screen-sized.
     */
    val height: Int
        get() {
            return if (useFrameBuffer) {
                frameBufferSize.y.toInt()
            } else {
                Gdx.graphics.height
            }
        }

    val width: Int
        get() {
            return if (useFrameBuffer) {
                frameBufferSize.x.toInt()
            } else {
                Gdx.graphics.width
            }
        }

}
