package app.visualizer.actions

import app.di.VisualizerEntryPoint
import app.media.PlayerPrefs
import app.ui.base.BindingBottomSheetFragment
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.MyVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view.ProgressMusicView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.AlbumArtHandling
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment
import dagger.hilt.android.EntryPointAccessors

/*
 * What DispatchedAction's kinds build: the lazy values of the visualizer models and screens.
 */

/** Kind 0: the projection of the progress bar's frame buffer (the track width times progressSize, plus pixelSize; the screen height). */
internal fun ProgressMusicView.Companion.createFrameBufferMatrix(view: ProgressMusicView): Matrix4 =
    Matrix4().setToOrtho2D(
        0f,
        0f,
        (view.gdxApp.width * view.progressSize + view.pixelSize).toInt().toFloat(),
        Gdx.graphics.height.toFloat()
    )

/** Kind 1: the visualizer the player screen draws. */
internal fun VisualizerFragment.Companion.createLazyValue(fragment: VisualizerFragment): MyVisualizer = MyVisualizer()

/** Kind 2: a 1x1 pixmap filled with [color] at full opacity (a polygon's fill texture). */
internal fun solidPixmap(color: Color?): Pixmap =
    Pixmap(1, 1, Pixmap.Format.RGBA8888).also {
        color?.a = 1f
        it.setColor(color)
        it.fill()
    }

/** Kinds 5, 6, 8, 10, 11: the three frames laid side by side in the texture [textureAsset] (the first row of its split). */
internal fun frameRegions(textureAsset: String): Array<TextureRegion> {
    val texture = Texture(textureAsset)
    return TextureRegion(texture).split(texture.width / 3, texture.height).first()
}

/** Kind 23: the sheet closes (also after its host saved its state). */
internal fun BindingBottomSheetFragment<*>.dismissSheet() {
    dismissSafely(allowStateLoss = true)
}

/** Kind 25: the app's preferences (the album-art loader reads the art settings from them). */
internal fun AlbumArtHandling.Companion.getPref2(handling: AlbumArtHandling): PlayerPrefs =
    EntryPointAccessors.fromApplication(StorageUtils.appContext(), VisualizerEntryPoint::class.java).getPreferences()
