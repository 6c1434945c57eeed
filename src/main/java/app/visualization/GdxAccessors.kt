package app.visualization

import com.badlogic.gdx.Files
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.Pixmap
import java.nio.ByteBuffer

// libGDX members under the short names the editor's capture and touch code use.

/** Surface width and height in px. */
val AndroidGraphics.b: Int get() = width
val AndroidGraphics.c: Int get() = height

/** The pixmap's pixel buffer, its format, and the pixmap itself as the drawing target. */
fun Pixmap.o(): ByteBuffer = pixels
fun Pixmap.n(): Pixmap.Format = format
val Pixmap.c: Pixmap get() = this

/** A file named by an absolute path. */
fun Files.resolve(path: String): FileHandle = absolute(path)

/** Scales both coordinates by factor. */
fun com.badlogic.gdx.math.Vector2.scale(factor: Float): com.badlogic.gdx.math.Vector2 = scl(factor)

/** How many frame pixels one screen pixel covers (frame width / screen width). */
val VisualizerScreen.scaleFactor: Float get() = scale

/** The editor's layer history, which records the layers after each edit. */
val VisualizerScreen.layerController: app.history.LayerHistory get() = layerHistory

/** A finished drag is one edit: the layers are recorded. */
fun app.history.LayerHistory.onDragEnd() = snapshot()
