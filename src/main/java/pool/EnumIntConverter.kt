package pool

/** Turns the 1-based enum codes of a WorkSpec row into the 0-based values its columns hold. */
object EnumIntConverter {
    /** The 0-based value of a 1-based code; -1 for 0 (none). */
    fun ordinal(code: Int): Int = code - 1
}
