package util

/** Array helpers. */
object ArrayUtils {
    /** The elements of [array] as a list, in order; an absent array gives an empty list. */
    @JvmStatic
    fun <T> toList(array: Array<out T>?): List<T> = array?.toList() ?: emptyList()
}
