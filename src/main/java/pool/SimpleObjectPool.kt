/*
 * A fixed-capacity LIFO pool backed by an array, where count is the number of leading slots that
 * hold items. release and pushUnchecked push onto the top, and acquire pops from it. The
 * no-argument constructor gives a capacity of 256.
 */
package pool

import util.Pool

open class SimpleObjectPool(maxPoolSize: Int) : Pool<Any> {

    val items: Array<Any?>
    var count: Int = 0

    constructor() : this(256)
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls<Any>(maxPoolSize)
    }

    // Adds the object without checking whether it is already in the pool.
    open fun pushUnchecked(o: Any?) {
        if (count < items.size) {
            items[count] = o
            count++
        }
    }

    /**
     * An identity scan over the live slots rejects a double release. When the pool is full, the
     * instance is not stored and false is returned.
     */
    override fun release(instance: Any): Boolean {
        var contains = false
        for (i in 0 until count) {
            if (items[i] === instance) {
                contains = true
                break
            }
        }
        if (contains) {
            throw IllegalStateException("Already in the pool!")
        }

        return if (count < items.size) {
            items[count] = instance
            count++
            true
        } else {
            false
        }
    }

    override fun acquire(): Any? {
        return if (count > 0) {
            val item = items[--count]
            // Clears the vacated slot so the pool holds no reference to the handed-out object.
            items[count] = null
            item
        } else {
            null
        }
    }
}
