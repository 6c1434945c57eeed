/*
 * Whale animation from the loading atlas. It builds an AnimationPack from the atlas's numbered
 * frames, plays it at 40 frames per second, and draws it between its own begin and end calls on
 * the app's shared sprite batch.
 */
package app.visualization2

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import visualizer3.GdxApp

class WhaleModel (
    gdxApp: GdxApp
) : Model(gdxApp) {
    private val atlas by lazy { TextureAtlas(Gdx.files.internal("loading/whale.atlas")) }

    init {
        val atlasRegions = ArrayList<TextureAtlas.AtlasRegion>()
        // Frames are looked up as "0_whale" through "46_whale"; a frame missing from the atlas is
        // skipped rather than left as a gap.
        for (i in 0 until 47) {
            val whale = atlas.findRegion("${i}_whale")
            if (whale != null) atlasRegions.add(whale)
        }
        pack = AnimationPack(
            gdxApp,
            "loading/whale.atlas",
            null,
            *atlasRegions.toTypedArray()
        )
        fps = 40f
    }

    override fun dispose() {
        pack?.dispose()
    }
    override fun onDraw(delta: Float) {
        // While paused, super.onDraw is not called and nothing is drawn.
        if (isPause) return
        val batch = gdxApp.drawingBatchManager.spriteBatch()
        batch.begin()
        super.onDraw(delta)
        batch.end()
    }
}
