package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui

import app.ui.base.BaseDialog
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker

/** Shows the dialog (the main screen's name for BaseDialog.show). */
fun BaseDialog<*>.display() = show()

/** True when the app may read the device's audio (the main screen's permission check). */
fun PermissionChecker.isGranted(): Boolean = hasAudioPermission()

/**
 * Runs a song action picked in the player's option sheet once the main screen is resumed, so a
 * sheet or screen it opens has a live activity under it.
 */
fun MainActivity.performAction(action: () -> Unit) = runOnLifecycle(action)

/** Same as [performAction]: the player panel's name for it. */
fun MainActivity.runAction(action: () -> Unit) = performAction(action)
