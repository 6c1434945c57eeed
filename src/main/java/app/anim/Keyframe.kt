package app.anim

/** Lottie's keyframe, of any value type. */
typealias Keyframe = com.airbnb.lottie.value.Keyframe<*>
