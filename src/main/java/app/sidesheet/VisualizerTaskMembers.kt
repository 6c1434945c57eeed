package app.sidesheet

import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import app.visualizer3.EditProp
import visualizer3.GdxApp

// Visualizer steps that TaskRunnable runs on the render thread (kinds 0, 14 and 15).

/** Applies one edited property to [model]; posted to the render thread, where models change. */
fun Model.Companion.applyEditPropsOnRender(model: Model, prop: EditProp) {
    model.applyEditProps(prop)
}

/** Puts [texture] in as the album art region (the previous region's texture is disposed). */
fun GdxApp.setAlbumTexture(texture: TextureRegion) {
    albumTexture = texture
}
