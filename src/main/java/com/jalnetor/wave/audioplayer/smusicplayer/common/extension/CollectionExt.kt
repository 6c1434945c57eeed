package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Position of the first element that matches, or -1. */
fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int = indexOfFirst(predicate)

/** Removes every element that matches; true when one was removed. */
fun <T> MutableList<T>.removeBy(predicate: (T) -> Boolean): Boolean = removeAll(predicate)

private fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}

/** Appends the items to the held list (a new list, so observers see the change). */
fun <T> MutableLiveData<List<T>>.addNewItems(vararg items: T) {
    update((value ?: emptyList()) + items)
}

/** Removes the item from the held list. */
fun <T> MutableLiveData<List<T>>.removeItem(item: T) {
    update((value ?: emptyList()) - item)
}

/** Inserts the item at [index] (clamped to the list) and posts the new list. */
fun <T> MutableLiveData<List<T>>.postAddNewItemAt(index: Int, item: T) {
    val list = (value ?: emptyList()).toMutableList()
    list.add(index.coerceIn(0, list.size), item)
    postValue(list)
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
