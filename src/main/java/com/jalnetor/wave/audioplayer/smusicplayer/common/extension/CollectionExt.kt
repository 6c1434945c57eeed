package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Position of the first element that matches, or -1. */
fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int = indexOfFirst(predicate)

/** Removes every element that matches; true when one was removed. */
fun <T> MutableList<T>.removeBy(predicate: (T) -> Boolean): Boolean = removeAll(predicate)

/**
 * Applies [change] to the held list on the main thread (at once there, else posted), so each update
 * builds on the list that the one before it left.
 */
private fun <T> MutableLiveData<List<T>>.update(change: (List<T>) -> List<T>) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = change(value ?: emptyList())
    else Handler(Looper.getMainLooper()).post { value = change(value ?: emptyList()) }
}

/** Appends the items to the held list (a new list, so observers see the change). */
fun <T> MutableLiveData<List<T>>.addNewItems(vararg items: T) {
    update { it + items }
}

/** Removes the item from the held list. */
fun <T> MutableLiveData<List<T>>.removeItem(item: T) {
    update { it - item }
}

/** Inserts the item at [index] (clamped to the list) and posts the new list. */
fun <T> MutableLiveData<List<T>>.postAddNewItemAt(index: Int, item: T) {
    Handler(Looper.getMainLooper()).post {
        val list = (value ?: emptyList()).toMutableList()
        list.add(index.coerceIn(0, list.size), item)
        value = list
    }
}

/** Calls the two-argument function with the two values. */
fun invokeWith(function: (Any?, Any?) -> Any?, first: Any?, second: Any?): Any? = function(first, second)

/**
 * Body of a one-time observer: stops [owner]'s observers of [liveData], then hands the value on.
 */
fun onObservedOnce(callback: (Any?) -> Unit, liveData: LiveData<*>, owner: LifecycleOwner, value: Any?) {
    liveData.removeObservers(owner)
    callback(value)
}
