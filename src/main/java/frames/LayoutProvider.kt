package frames

/** A Lottie keyframe, of any value type. */
typealias LayoutProvider = com.airbnb.lottie.value.Keyframe<*>
