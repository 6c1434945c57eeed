/*
 * Wraps one optional layer in a model. Drawing, FFT data, projection matrix changes, frame-buffer
 * drawing and disposal are all passed on to the layer when it is set. When layer is null, nothing
 * is drawn, but the base class calls for FFT, disposal and frame-buffer drawing still run.
 */
package app.visualizer3

import visualizer3.GdxApp
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

class LayerModel(gdxApp: GdxApp) : Model(gdxApp) {
  var layer: Layer? = null

  override fun onDraw(delta: Float) {
    layer?.let { layer ->
      // Darkens the whole screen with a translucent black fill before drawing the layer.
      gdxApp.drawingBatchManager.shape().apply {
        Gdx.gl.glEnable(GL20.GL_BLEND)
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA)
        begin(ShapeType.Filled)
        color = Color(0f, 0f, 0f, 0.7f)
        // The line runs from the bottom centre to the top centre, and its thickness equals the
        // screen width, so it covers the whole screen; for a width of 1080 it spans x from 0 to
        // 1080.
        rectLine(gdxApp.width / 2f, 0f, gdxApp.width / 2f, gdxApp.height * 1f, gdxApp.width * 1f)
        end()
      }
      layer.onDraw(delta)
    }
  }

  override fun onFft(data: FloatArray) {
    super.onFft(data)
    layer?.onFft(data)
  }

  override fun onChangeProjector(matrix4: Matrix4) {
    layer?.setProjector(matrix4)
  }

  override fun dispose() {
    super.dispose()
    layer?.dispose()
  }

  override fun drawToFrameBufferIfNeeded(delta: Float) {
    super.drawToFrameBufferIfNeeded(delta)
    layer?.drawToFrameBufferIfNeeded(delta)
  }
}
