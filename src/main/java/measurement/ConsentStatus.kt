package measurement

/** A consent setting's state, with the character that stands for it in stored consent strings. */
enum class ConsentStatus(val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1')
}

/** Reads consent states from their characters. */
object ConsentStatuses {
    /** The state whose character is [code]; an unknown character gives UNINITIALIZED. */
    @JvmStatic
    fun fromCode(code: Char): ConsentStatus {
        for (status in ConsentStatus.values()) {
            if (status.code == code) {
                return status
            }
        }
        return ConsentStatus.UNINITIALIZED
    }
}
