package gdx

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Graphics

/**
 * The running libGDX application's graphics (its Android graphics on Android) for the model
 * touch handling.
 */
object AppServices {
    val androidApp: Graphics get() = Gdx.graphics
}
