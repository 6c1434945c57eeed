package services

import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx

/** The running libGDX application's services that the task runner reaches. */
object AppServices {
    val assets: Files
        get() = Gdx.files
}
