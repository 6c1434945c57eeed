package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.Matrix4

/**
 * One sprite batch, one polygon batch and one shape renderer shared by every model of a GdxApp.
 * Each is made on first use (on the GL thread) and takes the current projector; setting the
 * projector applies it to all that exist.
 */
class GDXDrawingBatchManager {

    private var spriteBatch: SpriteBatch? = null
    private var polygonBatch: PolygonSpriteBatch? = null
    private var shapeRenderer: ShapeRenderer? = null

    var projector: Matrix4? = null
        @JvmName("assignProjector")
        set(value) {
            field = value
            value?.let { matrix ->
                spriteBatch?.projectionMatrix = matrix
                polygonBatch?.projectionMatrix = matrix
                shapeRenderer?.projectionMatrix = matrix
            }
        }

    fun setProjector(matrix: Matrix4) {
        projector = matrix
    }

    fun spriteBatch(): SpriteBatch {
        return spriteBatch ?: SpriteBatch().also { batch ->
            projector?.let { batch.projectionMatrix = it }
            spriteBatch = batch
        }
    }

    fun poly(): PolygonSpriteBatch {
        return polygonBatch ?: PolygonSpriteBatch().also { batch ->
            projector?.let { batch.projectionMatrix = it }
            polygonBatch = batch
        }
    }

    fun shape(): ShapeRenderer {
        return shapeRenderer ?: ShapeRenderer().also { renderer ->
            projector?.let { renderer.projectionMatrix = it }
            shapeRenderer = renderer
        }
    }

    fun dispose() {
        spriteBatch?.dispose()
        polygonBatch?.dispose()
        shapeRenderer?.dispose()
        spriteBatch = null
        polygonBatch = null
        shapeRenderer = null
    }
}
