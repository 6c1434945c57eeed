package util

/** List helpers the theme table is built with. */
object ListUtils {
    /** A new ArrayList holding [elements] in order. */
    @JvmStatic
    fun <T> newArrayList(vararg elements: T): ArrayList<T> = arrayListOf(*elements)
}
