/*
 * Opens the system settings screen with this app's details, using the host component's binding as
 * the activity that supplies the package name and starts the intent.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import component.GeneratedFragmentComponent
import app.ui.base.BaseActivity

class AppSettingsLauncher(private val host: GeneratedFragmentComponent) {

    fun launch() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Casts host.binding to BaseActivity; any other binding type throws ClassCastException
        // here.
        val uri: Uri = Uri.fromParts("package", (host.binding as BaseActivity<*>).packageName, null)
        intent.data = uri
        (host.binding as BaseActivity<*>).startActivity(intent)
    }
}
