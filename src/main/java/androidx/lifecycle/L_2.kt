package androidx.lifecycle

/** MutableLiveData under the short name some editor files import. */
typealias L_2<T> = MutableLiveData<T>
