/*
 * Hosts onboarding: it loads images, turns the terms and policy labels inside the description text
 * into white clickable links, and sets up a paged ViewPager2 with an indicator. The button and
 * page listeners receive this fragment and reach back into its binding, permissionHelper and
 * sharedPref, so those injected fields must be set before any tap. onPrepare builds the views and
 * onSetup wires the clicks and back handling.
 */
package app.onboarding

import android.os.Bundle
import app.crashreport.CrashReportAdapter
import app.media.PlayerPrefs
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.ui.base.BaseActivity
import app.ui.base.BindingFragment
import app.ui2.BackPressHandler
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.makeLinks
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.makeLinksColor
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentOnBoardingBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.DepthPageTransformer
import app.permission.PermissionHelper
import javax.inject.Inject
import t9.OnboardingPagerAdapter

class OnboardingFragment : BindingFragment<FragmentOnBoardingBinding>() {

    @Inject
    lateinit var sharedPref: PlayerPrefs

    @Inject
    lateinit var permissionHelper: PermissionHelper
    override fun onPrepare(savedInstanceState: Bundle?) {
        Glide.with(this).load(DrawableRes.bg_getstart).into(binding.layoutBackground)
        Glide.with(this).load(DrawableRes.ic_accept).into(binding.ivAccept)
        // Set term and policy
        val textTerm = getString(StringResources.term_of_use)
        val textPolicy = getString(StringResources.privacy_policy)
        // term_description is formatted with the two labels as arguments, so makeLinks can later
        // find those exact substrings in the text and attach a listener to each.
        val fullText = getString(StringResources.term_description, textTerm, textPolicy)
        binding.tvTermAndPolicy.text = fullText
        // Type 1 and type 0 select the two different branches in LinkClickListener.
        val termAction = Pair(textTerm, LinkClickListener(this, 1))
        val policyAction = Pair(textPolicy, LinkClickListener(this, 0))
        binding.tvTermAndPolicy.makeLinks(
          termAction,
          policyAction,
        )
        binding.tvTermAndPolicy.makeLinksColor(
          requireActivity().getColor(ResourceIds.white),
          termAction,
        )
        binding.tvTermAndPolicy.makeLinksColor(
          requireActivity().getColor(ResourceIds.white),
          policyAction,
        )
        // applyColorScheme exists only on BaseActivity, so other host activities are skipped, and
        // any exception from it is logged and ignored so that setup continues.
        try {
            val activity = requireActivity()
            if (activity is BaseActivity<*>) {
                activity.applyColorScheme(ResourceIds.get_start_color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.viewPager.adapter = OnboardingPagerAdapter(requireActivity(), requireContext(), 0)
        // The page callback shows or hides the navigation buttons to suit whichever page is
        // selected.
        binding.viewPager.registerOnPageChangeCallback(OnboardingPageListener(this))

        // Set transformer
        binding.viewPager.setPageTransformer(DepthPageTransformer())

        // Create mediator
        z4.o_2(
          binding.pageIndicator,
          binding.viewPager,
          CrashReportAdapter(9),
        ).a()
    }

    override fun onSetup() {
        binding.btnSkip.setOnClickListener(OnboardingClickListener(this, 0))
        binding.btnNextStep.setOnClickListener(OnboardingClickListener(this, 1))
        binding.btnBack.setOnClickListener(OnboardingClickListener(this, 2))
        // Each listener gets a type number: 0 skip, 1 next, 2 back, 3 get started; any value above
        // 2 takes the get-started branch.
        binding.btnGetStarted.setOnClickListener(OnboardingClickListener(this, 3))

        requireActivity().onBackPressedDispatcher.addCallback(
          viewLifecycleOwner,
          BackPressHandler(14, this),
        )
    }

    override fun onInitViews() {
    }

    override fun usesEventBus(): Boolean = false

    /**
     * Next and back use this index plus or minus one to find the adjacent page.
     */
    fun getCurrentPage() = binding.viewPager.currentItem

    override fun createBinding(): FragmentOnBoardingBinding =
        FragmentOnBoardingBinding.inflate(layoutInflater)
}
