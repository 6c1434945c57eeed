package app.onboarding

import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker

/** True when the music permission (audio media, or storage before Android 13) is granted. */
fun PermissionChecker.isGranted(): Boolean = hasAudioPermission()
