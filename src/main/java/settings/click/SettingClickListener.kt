/*
 * Handles clicks on SettingActivity's rows. The type fixed at construction picks one action:
 * opening web pages through ACTION_VIEW intents, starting feedback, or showing the rating dialog.
 * Any type outside 0 to 5 falls back to linkAppStore.
 */
package settings.click

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.linkAppStore
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import rate.RateAppFragment
import app.res.StringResources

class SettingClickListener(
    private val activity: SettingActivity,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The type never changes after construction, so each clickable row needs its own
        // SettingClickListener.
        when (type) {
            0 -> openOtherApps()
            1 -> openLinkTiktok()
            2 -> sendFeedback()
            3 -> rateApp()
            4 -> privacyPolicy()
            5 -> termAndConditions()

            else -> activity.linkAppStore()
        }
    }

    private fun openOtherApps() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps+Inc")
        )
        // startActivity throws ActivityNotFoundException when no app can handle the view intent;
        // the catch shows the common error toast instead of crashing.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toastMsg(StringResources.error_common)
        }
    }

    private fun openLinkTiktok() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.tiktok.com/@sampleaudioapp")
        )
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toastMsg(StringResources.error_common)
        }
    }

    private fun sendFeedback() {
        // Uses an explicit intent for FeedbackActivity, so no external handler has to be resolved.
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
    }

    private fun rateApp() {
        activity.showDialog(RateAppFragment())
    }

    private fun privacyPolicy() {
        // Same pattern as openOtherApps: if the launch fails, the stack trace is printed and the
        // common error toast is shown.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/privacy-policy/"))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toastMsg(StringResources.error_common)
        }
    }

    private fun termAndConditions() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/privacy-policy/"))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toastMsg(StringResources.error_common)
        }
    }
}
