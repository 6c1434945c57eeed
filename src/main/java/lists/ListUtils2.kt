/*
 * Each helper gives the first element, or null for null or empty input.
 */
package lists

/** Small list helpers. */
object ListUtils2 {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = if (list.isNullOrEmpty()) null else list[0]

    @JvmStatic
    fun <T> firstOrNull(array: Array<T>?): T? = if (array == null || array.isEmpty()) null else array[0]
}
