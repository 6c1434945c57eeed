package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.content.Context
import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.common.TransferApp

/** Runs [action] with this view as a click would; nothing happens when there is no view. */
fun View?.runCallback(action: (View) -> Any?) {
    this?.runCallback(action)
}

/** Sends the user to the app named by [transferApp] (its idTransfer: package name or web address). */
fun Context.redirectApp(transferApp: TransferApp?): Boolean = redirectApp(transferApp?.idTransfer)
