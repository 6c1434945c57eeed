package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg

/** Helpers of the settings screen. */
object Utils {
    const val MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Sample+Apps+Inc"

    /** Opens the developer's page in the store (the other apps). */
    fun onMoreApp(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS_URL)))
        } catch (e: Exception) {
            e.printStackTrace()
            context.toastMsg(StringResources.error_common)
        }
    }
}
