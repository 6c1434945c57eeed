package com.bumptech.glide

import android.content.Context
import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/**
 * The app's own static helpers that its code calls under this short name (not a Glide class).
 * d: the intent that opens the main screen (after the first-run theme choice, and on later
 * launches). The coroutine-context defaults a/c (app.context.AbstractContextElement) are not here.
 */
object c_2 {
    @JvmStatic
    fun d(context: Context): Intent = Intent(context, MainActivity::class.java)
}
