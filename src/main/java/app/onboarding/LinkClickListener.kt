/*
 * Handles taps on the link spans in the onboarding terms text. The type given at construction
 * picks a branch. Each branch asks the fragment to start an ACTION_VIEW intent for a fixed web
 * address, and shows a common error toast if that fails.
 */
package app.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg

class LinkClickListener(
  private val onboardingFragment: OnboardingFragment,
  private val type: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      // Open privacy policy
      0 -> {
        // startActivity throws when no installed app can handle the view intent, so the catch logs
        // the error and shows a toast instead of crashing.
        try {
          val browserIntent =
            Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://player.example/privacy-policy/"),
            )
          onboardingFragment.startActivity(browserIntent)
        } catch (e: Exception) {
          e.printStackTrace()
          onboardingFragment.toastMsg(StringResources.error_common)
        }
      }
      else -> {
        // Open terms of service
        try {
          val browserIntent =
            Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://player.example/privacy-policy/"),
            )
          onboardingFragment.startActivity(browserIntent)
        } catch (e: Exception) {
          e.printStackTrace()
          onboardingFragment.toastMsg(StringResources.error_common)
        }
      }
    }
  }
}
