/*
 * Optional render hooks with empty defaults, so implementers override only the steps they use.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization

interface GdxLifeCycleAdapter: IExporter {
  fun drawToFrameBufferIfNeeded(delta: Float) {

  }

  fun onDraw(delta: Float) {

  }

  fun onFft(data: FloatArray) {

  }

  fun dispose() {

  }
}
