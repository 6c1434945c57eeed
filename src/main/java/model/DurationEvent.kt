package model

/** The playing song's position and length, in milliseconds, sent while it plays. */
class DurationEvent(val position: Int, val duration: Int) {
    override fun equals(other: Any?): Boolean =
        other is DurationEvent && other.position == position && other.duration == duration

    override fun hashCode(): Int = 31 * position + duration

    override fun toString(): String = "DurationEvent(position=$position, duration=$duration)"
}
