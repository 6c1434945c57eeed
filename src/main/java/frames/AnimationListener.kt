package frames

/** The keyframes of one animated value: whether there are any, and whether the value moves at a progress. */
interface AnimationListener {
    fun isEmpty(): Boolean

    fun isFloatAccepted(progress: Float): Boolean

    fun setFloatValue(progress: Float): Boolean
}
