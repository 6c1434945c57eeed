package frames

/** The progress range the keyframes of one animated value cover: [getZeroValue] to [getDefaultScale]. */
interface Callback {
    fun getZeroValue(): Float

    fun getDefaultScale(): Float
}
