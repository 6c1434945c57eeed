/*
 * Base libGDX application that forwards each callback except render to its own GdxLifeCycle,
 * letting GdxLiveData observers key off the app's phase.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle

import com.badlogic.gdx.ApplicationAdapter

open class GdxLifeCycleApplication: ApplicationAdapter() {

    /**
     * Built on first access; all forwarded callbacks share this one instance.
     */
    val lifecycle by lazy {
        GdxLifeCycle()
    }

    override fun create() {
        lifecycle.create()
    }

    override fun dispose() {
        lifecycle.dispose()
    }

    override fun pause() {
        lifecycle.pause()
    }

    override fun resize(width: Int, height: Int) {
        lifecycle.resize(width, height)
    }

    override fun resume() {
        lifecycle.resume()
    }
}
