/*
 * Keeps the onboarding buttons in step with the ViewPager2: on each page selection it shows or
 * hides back, skip, next, get-started and the accept row through the fragment's binding. Scroll
 * events are ignored.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

class OnboardingPageListener(private val onboardingFragment: OnboardingFragment) :
  ViewPager2.OnPageChangeCallback() {
  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int,
  ) {}

  override fun onPageSelected(position: Int) =
    when (position) {
      0 -> {
        onboardingFragment.binding.btnBack.invisible()
        onboardingFragment.binding.btnSkip.visible()
        onboardingFragment.binding.btnGetStarted.invisible()
        onboardingFragment.binding.llAccept.invisible()
        onboardingFragment.binding.btnNextStep.visible()
      }
      3 -> {
        onboardingFragment.binding.btnBack.visible()
        onboardingFragment.binding.btnSkip.invisible()
        onboardingFragment.binding.btnGetStarted.visible()
        onboardingFragment.binding.llAccept.visible()
        onboardingFragment.binding.btnNextStep.invisible()
      }
      else -> {
        onboardingFragment.binding.btnBack.visible()
        onboardingFragment.binding.btnSkip.visible()
        onboardingFragment.binding.btnGetStarted.invisible()
        onboardingFragment.binding.llAccept.invisible()
        onboardingFragment.binding.btnNextStep.visible()
      }
    }

  override fun onPageScrollStateChanged(state: Int) {}
}
