/*
 * Records which libGDX application callback ran last as a GdxLifeCycleState, so observers can
 * check the listener's current phase.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle

import com.badlogic.gdx.ApplicationListener

class GdxLifeCycle : ApplicationListener {

    /**
     * Null until the first callback arrives.
     */
    var state : GdxLifeCycleState? = null

    override fun create() {
        state = GdxLifeCycleState.CREATE
    }

    override fun dispose() {
        state = GdxLifeCycleState.DISPOSE
    }

    override fun pause() {
        state = GdxLifeCycleState.PAUSE
    }

    /**
     * Leaves the recorded state unchanged, so frames never overwrite the last phase.
     */
    override fun render() { }

    override fun resize(width: Int, height: Int) {
        state = GdxLifeCycleState.RESIZE
    }

    override fun resume() {
        state = GdxLifeCycleState.RESUME
    }
}
