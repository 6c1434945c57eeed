package math

/**
 * libGDX's 2D vector under the package the model editor imports it from.
 */
typealias Vector2 = com.badlogic.gdx.math.Vector2

/**
 * A 2D point for the editor's touch handling (a libGDX Vector2).
 */
typealias Vec2 = com.badlogic.gdx.math.Vector2
