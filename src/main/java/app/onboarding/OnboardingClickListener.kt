/*
 * Drives the onboarding buttons: the type given at construction selects skip, next, back or
 * get-started. The first three move the fragment's ViewPager2, while get-started requests
 * permissions and records that the terms were accepted.
 */
package app.onboarding

import android.view.View
import app.ui.base.BaseActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker

class OnboardingClickListener(
  private val onboardingFragment: OnboardingFragment,
  private val type: Int,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (type) {
      // Skip straight to the last page
      0 -> {
        // Index 3 is the page OnboardingPageListener treats as the last one, and passing true
        // makes the jump a smooth scroll.
        onboardingFragment.binding.viewPager.setCurrentItem(3, true)
      }
      // Next page
      1 -> {
        onboardingFragment.binding.viewPager.setCurrentItem(
          onboardingFragment.getCurrentPage() + 1,
          true,
        )
      }
      // Previous page
      2 -> {
        onboardingFragment.binding.viewPager.setCurrentItem(
          onboardingFragment.getCurrentPage() - 1,
          true,
        )
      }
      // Get started: ask for permissions and remember that the terms were accepted
      else -> {
        val fragment = onboardingFragment
        // Permissions are requested only when not yet granted, with request code 111, but the
        // accept flag below is saved either way, and apply() writes it asynchronously.
        if (!(fragment.permissionHelper.checker as PermissionChecker).isGranted()) {
          (fragment.permissionHelper.activity as BaseActivity<*>).requestPermissions(
            fragment.permissionHelper.permissions,
            111,
          )
        }
        val editor = fragment.sharedPref.prefs.edit()
        editor.putBoolean("accept_term", true)
        editor.apply()
      }
    }
  }
}
