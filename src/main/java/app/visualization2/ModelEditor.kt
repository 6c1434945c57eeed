package app.visualization2

import math.Vector2
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXAssetManager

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

}
