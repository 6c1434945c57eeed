package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.util.Log
import org.greenrobot.eventbus.EventBus

/** Registers this object with the default event bus, once. */
fun Any.registerEventBusBy() {
    val bus = EventBus.getDefault()
    if (!bus.isRegistered(this)) bus.register(this)
}

/** Unregisters this object from the default event bus when it is registered. */
fun Any.unRegisterEventBus() {
    val bus = EventBus.getDefault()
    if (bus.isRegistered(this)) bus.unregister(this)
}

/** Logs [message] as an error, tagged with this object's class (or with this text). */
fun Any.logError(message: Any?) {
    val tag = if (this is String) this else javaClass.simpleName
    Log.e(tag, message.toString())
}
