/*
 * Runs a paged tutorial in a ViewPager2. setupViews sets the pager's adapter, a page callback that
 * swaps the visible controls, a depth page transformer and a tab indicator linked to the pager.
 * bindListeners then gives each of the four buttons its own TutorialPageListener, and the
 * listeners are told apart only by the index passed in.
 */
package app.hilt.fragment

import android.os.Bundle
import app.crashreport.CrashReportAdapter
import app.media.PlayerPrefs
import app.tutorial.OnboardingPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogTutorialChangeEqualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.DepthPageTransformer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EqualizerTutorialFragment : HiltFragmentBase<DialogTutorialChangeEqualizerBinding>() {
    /**
     * Hilt injects this before the fragment is used, and getThemeResId reads it, so it must not be
     * read before injection.
     */
    @Inject
    lateinit var sharedPref: PlayerPrefs

    override fun getThemeResId(): Int {
        return (sharedPref.getScreenHeight() * 1f).toInt()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // If the fragment has no activity, activity is null and no adapter is set, so the pager
        // stays empty.
        binding.viewPager.adapter = this.activity?.let { OnboardingPagerAdapter(it, requireContext(), 1) }
        // The callback reads this fragment's binding, so it is registered here, once the binding
        // exists.
        binding.viewPager.registerOnPageChangeCallback(TutorialPageListener2(this))
        binding.viewPager.setPageTransformer(DepthPageTransformer())
        // attach links the indicator tabs to the pager pages so the selected tab follows the
        // current page. CrashReportAdapter is passed as the strategy that sets up each tab.
        TabLayoutMediator(
            binding.pageIndicator,
            binding.viewPager,
            CrashReportAdapter(10)
        ).attach()
    }

    override fun bindListeners() {
        // The second argument is the only difference between these four listeners, so indexes 0 to
        // 3 must stay matched to their buttons.
        binding.btnSkip.setOnClickListener(TutorialPageListener(this,0))
        binding.btnNextStep.setOnClickListener(TutorialPageListener(this,1))
        binding.btnBack.setOnClickListener(TutorialPageListener(this,2))
        binding.tvGotIt.setOnClickListener(TutorialPageListener(this,3))
    }

    override fun shouldExpand(): Boolean = false

    override fun createBinding(): DialogTutorialChangeEqualizerBinding {
        return DialogTutorialChangeEqualizerBinding.inflate(layoutInflater)
    }

}
