/*
 * Holds shadow settings as immutable values: a colour string, a radius and dy.
 */
package textstyle

class ShadowStyle(
    val shadowColor: String,

    val radius: Float,
    val dy: Float,
) {



}
