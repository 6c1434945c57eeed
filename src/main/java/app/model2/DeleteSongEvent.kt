/*
 * Carries one song as an event value; two events are equal, and hash alike, exactly when their
 * songs are equal.
 */
package app.model2

class DeleteSongEvent(
    val song: Song
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeleteSongEvent) {
            return false
        }
        if (song != other.song) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return song.hashCode()
    }

    override fun toString(): String {
        return "ReturnSongDeleteEvent(song=$song)"
    }
}
