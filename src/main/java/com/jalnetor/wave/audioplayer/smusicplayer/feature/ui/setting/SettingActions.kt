package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.linkAppStore
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity

/** Leaves the screen the way the system back does (callbacks first, then finish). */
fun ComponentActivity.actionBack() {
    onBackPressedDispatcher.onBackPressed()
}

/** Opens the feedback screen. */
fun startFeedBackActivity(activity: Activity) {
    activity.startActivity(Intent(activity, FeedbackActivity::class.java))
}

/** Opens this app's store page, where an update is installed. */
fun Context.startUpDateInGooglePlay() {
    linkAppStore()
}
