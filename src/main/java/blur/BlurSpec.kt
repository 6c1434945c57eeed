package blur

/**
 * What DialogFactory.blurBitmap blurs to: the size of the result, the blur radius, and the
 * sampling (the bitmap is blurred at width/sampling x height/sampling, then scaled back).
 */
data class BlurSpec(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val radius: Int,
    @JvmField val sampling: Int = 1
)
