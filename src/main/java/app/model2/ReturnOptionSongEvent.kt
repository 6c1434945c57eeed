/*
 * Pairs a chosen option with the song it applies to, and equality needs both to match. Because
 * OptionItem compares by identity, two events built with separate but identical options are
 * unequal.
 */
package app.model2

class ReturnOptionSongEvent(
    val option: OptionItem,
    val song: Song
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReturnOptionSongEvent) {
            return false
        }
        if (option != other.option) {
            return false
        }
        if (song != other.song) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = option.hashCode()
        result = 31 * result + song.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReturnOptionSongEvent(option=$option, song=$song)"
    }
}
