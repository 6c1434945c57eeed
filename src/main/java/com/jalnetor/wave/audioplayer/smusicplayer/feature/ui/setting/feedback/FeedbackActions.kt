package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback

import androidx.activity.ComponentActivity
import app.ui.handler.DispatchFunction

/** Leaves the screen the way the system back does (callbacks first, then finish). */
fun ComponentActivity.actionBack() {
    onBackPressedDispatcher.onBackPressed()
}

/**
 * Sends the feedback by mail (DispatchFunction kind 12 builds the mail from the screen: the chosen
 * topics, [feedbackText], and the typed text).
 */
fun onSendFeedBack(activity: FeedbackActivity, topics: List<String>, content: String) {
    DispatchFunction(12, activity).invoke(null)
}
