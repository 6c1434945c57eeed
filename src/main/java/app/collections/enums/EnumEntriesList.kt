/*
 * Wraps an array of enum constants as a read-only, serializable list whose lookups go straight to
 * a constant's ordinal instead of scanning the array.
 */
package app.collections.enums

import java.io.Serializable

internal class EnumEntriesList(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>(), Serializable {
    override val size: Int
        get() = entries.size

    /**
     * Checks only the slot at the element's ordinal and compares by identity; for example, ordinal
     * 2 is found only if entries[2] is that same constant.
     */
    override fun contains(element: Enum<*>): Boolean {
        return element.ordinal.let {
            entries.getOrNull(it) === element
        }
    }

    override fun get(index: Int): Enum<*> {
        return entries.getOrElse(
            index, fun (_: Int): Enum<*> {
                throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
            })
    }

    override fun indexOf(element: Enum<*>): Int {
        return element.ordinal.also {
            return if (entries.getOrNull(it) === element) it else -1
        }
    }

    /**
     * A constant can match only at its ordinal slot, so its first and last index are the same.
     */
    override fun lastIndexOf(element: Enum<*>): Int {
        return indexOf(element)
    }
}
