package app.visualization2

import math.Vector2
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXAssetManager
import android.graphics.Rect
import app.visualization.VisualizerScreen
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.glutils.ShapeRenderer

/**
 * Holds the selected model, its handle icons and the gesture state shared with touchListener.
 */
class ModelEditor(
    batch: SpriteBatch,
    val scale: Float,
    val assetManager: GDXAssetManager
) {
    val batch: Batch = batch
    var showHandles = false
    var model: Model? = null
    var rotateIcon: TextureRegion? = null
    var resizeIcon: TextureRegion? = null
    var deleteIcon: TextureRegion? = null

    var resizeEnabled = true
    /**
     * Built before editState is initialised, so the listener must not read editState during
     * construction.
     */
    val touchListener = ModelTouchListener(this, scale)
    val editState = EditState()

    /** The touch state (the same object as editState) under the name the pinch listener sets. */
    @JvmField
    val state: EditState = editState

    /** Set when a pinch resized the model; the layers are recorded when the touch ends. */
    @JvmField
    var changed = false

    val handleSize = 5f
    var enabled = true

    /**
     * Centres the region on p and scales it about its own centre; rotation is always zero.
     */
    fun drawHandle(p: Vector2, region: TextureRegion, scale: Float) {
        batch.draw(
            region,
            p.x - region.regionWidth / 2f,
            p.y - region.regionHeight / 2f,
            region.regionWidth / 2f,
            region.regionHeight / 2f,
            region.regionWidth * 1f,
            region.regionHeight * 1f,
            scale,
            scale,
            0f
        )
    }


    /**
     * The editor of the running editor canvas: its own batch for the handle icons, and the
     * canvas's frame-to-screen scale.
     */
    constructor() : this(
        SpriteBatch(),
        (Gdx.app?.applicationListener as? VisualizerScreen)?.scale?.takeIf { it > 0f } ?: 1f,
        GDXAssetManager()
    )

    private val iconTextures = ArrayList<Texture>()

    /**
     * A newly selected model gets the handles (icons are loaded on the first selection); the
     * gesture state of the previous one is dropped.
     */
    fun onModelSelected(model: Model?, preDeselect: Boolean) {
        if (preDeselect || model == null) {
            editState.touched = false
            editState.rotating = false
            editState.editing = false
            editState.removing = false
            showHandles = false
        }
        this.model = model
        resizeEnabled = true
        if (model != null && iconTextures.isEmpty()) loadIcons()
    }

    // The handle icons from the app assets: rotate at corner d, resize at b, delete at a (the
    // corners the touch listener tests). A missing file leaves that handle out.
    private fun loadIcons() {
        rotateIcon = iconRegion("editor/resize.png")
        resizeIcon = iconRegion("editor/ic_circle_edit.png")
        deleteIcon = iconRegion("editor/ic_circle_close.png")
    }

    private fun iconRegion(path: String): TextureRegion? {
        val file = Gdx.files.internal(path)
        if (!file.exists()) return null
        val texture = Texture(file)
        iconTextures.add(texture)
        return TextureRegion(texture)
    }

    /**
     * Inside the frame: the selected model's outline and its handles, in frame coordinates (the
     * space the touch listener works in).
     */
    fun drawEditPreview(shape: ShapeRenderer) {
        val selected = model ?: return
        if (!enabled) return
        val bound = selected.bounding()
        shape.begin(ShapeRenderer.ShapeType.Line)
        shape.color = Color.WHITE
        shape.line(bound.a, bound.b)
        shape.line(bound.b, bound.c)
        shape.line(bound.c, bound.d)
        shape.line(bound.d, bound.a)
        shape.end()
        if (rotateIcon == null && resizeIcon == null && deleteIcon == null) return
        batch.projectionMatrix = shape.projectionMatrix
        batch.begin()
        rotateIcon?.let { drawHandle(bound.d, it, 1f / scale) }
        if (resizeEnabled) resizeIcon?.let { drawHandle(bound.b, it, 1f / scale) }
        deleteIcon?.let { drawHandle(bound.a, it, 1f / scale) }
        batch.end()
    }

    /** On screen, after the frame is drawn: the border of the frame being edited. */
    fun drawEditForSingleModel(shape: ShapeRenderer, frameRect: Rect) {
        if (model == null || frameRect.isEmpty) return
        shape.begin(ShapeRenderer.ShapeType.Line)
        shape.color = Color.LIGHT_GRAY
        // The same placement the canvas draws the frame with: frameRect.top as the lower edge.
        shape.rect(
            frameRect.left.toFloat(),
            frameRect.top.toFloat(),
            frameRect.width().toFloat(),
            frameRect.height().toFloat()
        )
        shape.end()
    }

    fun dispose() {
        iconTextures.forEach { it.dispose() }
        iconTextures.clear()
        (batch as? SpriteBatch)?.dispose()
    }
}
