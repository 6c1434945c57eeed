package engine

import com.badlogic.gdx.Application
import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Graphics
import com.badlogic.gdx.Input
import com.badlogic.gdx.graphics.GL20

/**
 * The running libGDX application's services (the Gdx statics) for the visualizer editor.
 */
object AppServices {
    val app: Application get() = Gdx.app
    val graphics: Graphics get() = Gdx.graphics
    val gl: GL20 get() = Gdx.gl
    val gl20: GL20 get() = Gdx.gl20
    val files: Files get() = Gdx.files
    val input: Input get() = Gdx.input
}
