package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.graphics.Bitmap
import android.graphics.Rect
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.math.Vector2
import kotlin.math.acos

// Vector arithmetic: each operator returns a new vector and leaves both operands unchanged.

operator fun Vector2.plus(other: Vector2): Vector2 = Vector2(x + other.x, y + other.y)

operator fun Vector2.minus(other: Vector2): Vector2 = Vector2(x - other.x, y - other.y)

operator fun Vector2.times(scale: Float): Vector2 = Vector2(x * scale, y * scale)

@JvmName("minusOf")
fun minus(a: Vector2, b: Vector2): Vector2 = a - b

/** Midpoint of the two points. */
infix fun Vector2.centre(other: Vector2): Vector2 = Vector2((x + other.x) / 2f, (y + other.y) / 2f)

@JvmName("centreOf")
fun centre(a: Vector2, b: Vector2): Vector2 = a centre b

fun Vector2.distanceTo(other: Vector2): Float = dst(other)

/** Length of the vector. */
fun getDistance(vector: Vector2): Float = vector.len()

/** Angle between the two vectors in radians (0..PI); NaN when one of them has no length. */
fun Vector2.angleWith(other: Vector2): Float {
    val cos = dot(other) / (len() * other.len())
    if (cos.isNaN()) return Float.NaN
    return acos(cos.coerceIn(-1f, 1f))
}

/**
 * Maps a point given in the on-screen frame [rect] back to the full-screen coordinates the
 * scene is drawn in: the inverse of drawing the scene scaled into the rect, centred across and
 * shifted down by rect.top.
 */
fun Vector2.localToGlobal(rect: Rect): Vector2 {
    val screenWidth = Gdx.graphics.width.toFloat()
    val screenHeight = Gdx.graphics.height.toFloat()
    if (rect.width() <= 0 || rect.height() <= 0) return this
    val offsetX = (screenWidth - rect.width()) / 2f
    val offsetY = rect.top.toFloat()
    x = (x - offsetX) * screenWidth / rect.width()
    y = (y - offsetY) * screenHeight / rect.height()
    return this
}

/** Puts the normal alpha blending back on the batch. */
fun Batch.resetBlendingFunc() {
    setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA)
}

fun <T> Array<T>.toGDXArray(): com.badlogic.gdx.utils.Array<T> = com.badlogic.gdx.utils.Array(this)

/** A texture with the pixels of the bitmap; must run on the GL thread. */
fun Bitmap.toGdxTexture(): Texture {
    val width = width
    val height = height
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    val pixmap = Pixmap(width, height, Pixmap.Format.RGBA8888)
    for (row in 0 until height) {
        for (col in 0 until width) {
            val argb = pixels[row * width + col]
            // ARGB to RGBA
            pixmap.drawPixel(col, row, (argb shl 8) or (argb ushr 24))
        }
    }
    val texture = Texture(pixmap)
    pixmap.dispose()
    return texture
}
