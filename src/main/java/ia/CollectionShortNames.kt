package ia

/** The list helpers the editor handlers call by short names. */
object w_2 {
    /** The first element; the list must not be empty. */
    @JvmStatic
    fun q(list: List<*>): Any? = list.first()

    /** The last element; the list must not be empty. */
    @JvmStatic
    fun x(list: List<*>): Any? = list.last()

    /** A new list: the elements of [first], then those of [second]. */
    @JvmStatic
    fun y(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}

object r_2 {
    /** Sorts [list] in place by [comparator] (a stable sort). */
    @JvmStatic
    fun k(list: MutableList<Any?>, comparator: Comparator<Any?>) = list.sortWith(comparator)
}

object n_2 {
    /** The index of the last element, -1 for an empty list. */
    @JvmStatic
    fun f(list: List<*>): Int = list.lastIndex

    /** A read-only list of the given elements, in order. */
    @JvmStatic
    fun h(vararg elements: Any?): List<Any?> = elements.toList()
}
