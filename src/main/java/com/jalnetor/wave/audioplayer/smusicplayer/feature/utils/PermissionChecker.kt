/*
 * Reports whether the app may read audio files, checking the permission set that matches the
 * running Android version.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) {

    fun hasAudioPermission(): Boolean {
        // Android 13 (TIRAMISU) and later check READ_MEDIA_AUDIO alone; the older storage
        // permissions are not consulted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            val readStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
            val writeStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
            // Before Android 13, both read and write storage must be granted; either one alone
            // gives false.
            readStorage && writeStorage
        }
    }
}
