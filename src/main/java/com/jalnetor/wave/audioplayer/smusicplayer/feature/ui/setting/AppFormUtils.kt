package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting

import androidx.fragment.app.FragmentActivity
import app.rate.RateAppFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showDialog

/** The app's own forms shown from the settings. */
object AppFormUtils {
    /** Shows the rate-us dialog. */
    fun showRateApp(activity: FragmentActivity) {
        activity.showDialog(RateAppFragment())
    }
}
