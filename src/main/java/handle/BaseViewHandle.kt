package handle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A piece of a screen's UI that lives outside a fragment (the player panel of the main screen):
 * it gets the screen's lifecycle through these callbacks once [bindTo] ties it to the screen.
 */
abstract class BaseViewHandle {
    open fun onCreate() {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}

    /**
     * Forwards [owner]'s lifecycle events to the callbacks above. A handle bound after the screen
     * was created gets the events it missed at once (ON_CREATE, and ON_START / ON_RESUME when the
     * screen is already there).
     */
    fun bindTo(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = this@BaseViewHandle.onCreate()
            override fun onStart(owner: LifecycleOwner) = this@BaseViewHandle.onStart()
            override fun onResume(owner: LifecycleOwner) = this@BaseViewHandle.onResume()
            override fun onPause(owner: LifecycleOwner) = this@BaseViewHandle.onPause()
            override fun onStop(owner: LifecycleOwner) = this@BaseViewHandle.onStop()
            override fun onDestroy(owner: LifecycleOwner) = this@BaseViewHandle.onDestroy()
        })
    }
}
