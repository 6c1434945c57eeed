package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Live data for one-time requests (open a dialog, open the editor): an observer gets only the
 * values set after it started observing, so a screen that observes again (a recreated activity)
 * does not act on an old request a second time.
 */
class RequestLiveData<T> : MutableLiveData<T>() {

    /** Counts the values set so far. */
    private var serial = 0

    override fun setValue(value: T) {
        serial++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seenAtStart = serial
        super.observe(owner, object : Observer<T> {
            private var seen = seenAtStart

            override fun onChanged(value: T) {
                if (seen != serial) {
                    seen = serial
                    observer.onChanged(value)
                }
            }
        })
    }
}
