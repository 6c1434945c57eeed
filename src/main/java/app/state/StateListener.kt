package app.state

/** A source of keyframe-like entries: the entries and whether there is nothing to animate. */
interface StateListener {
    val list: List<*>?

    val isEmpty: Boolean
}
