/*
 * One-value SharedPreferences writers: each call opens its own editor and applies it, so the write
 * reaches disk in the background.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.content.SharedPreferences

fun SharedPreferences.setBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.setLong(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

/**
 * A null value removes the key.
 */
fun SharedPreferences.setString(key: String, value: String?) {
    edit().putString(key, value).apply()
}
