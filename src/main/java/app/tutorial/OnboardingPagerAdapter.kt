/*
 * Feeds a ViewPager2 with tutorial pages whose count and fragment type depend on the mode passed
 * in. Mode 0 yields four OnboardingFragment pages and any other mode yields two
 * EqualizerDetailFragment pages. createFragment builds a fresh fragment per position and passes
 * its text and images only through an argument Bundle, reading strings from the given Context's
 * resources at creation time.
 */
package app.tutorial

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.hilt.fragment.EqualizerDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import ui.OnboardingFragment

class OnboardingPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val context: Context,
    private val mode: Int
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Must agree with the branches in createFragment: 4 positions in mode 0, 2 otherwise.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> return 4
            else -> return 2
        }
    }

    /**
     * FragmentStateAdapter calls this for each position it needs, so every call returns a new
     * fragment instead of a cached one.
     */
    override fun createFragment(position: Int): Fragment {
        when (mode) {
            0 -> {
                var fragment: Fragment
                // The else branch catches position 3 and any larger position, so an out-of-range
                // position gets the last page.
                when (position) {
                    0 -> {
                        val title = context.resources.getString(R.string.boarding_welcome_to_app)
                        val description =
                            context.resources.getString(R.string.boarding_play_every_where)
                        val imageBackground = R.drawable.bg_walkthrough_1
                        fragment = OnboardingFragment()
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("description", description)
                        bundle.putInt("image_background", imageBackground)
                        bundle.putInt("corner", 0)
                        // The highlight strings are literals, so they stay the same in every
                        // locale, unlike the title and description.
                        bundle.putString("text_highlight", "S Music Player")
                        fragment.arguments = bundle
                    }

                    1 -> {
                        val title = context.resources.getString(R.string.boarding_visualize_the_music)
                        val description = context.resources.getString(R.string.boarding_enjoy_music)
                        val imageBackground = R.drawable.bg_walkthrough_2
                        fragment = OnboardingFragment()
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("description", description)
                        // Only this page adds the asset image URL and the icon_app resource; the
                        // other pages leave those keys out of their bundles.
                        bundle.putString("image", "file:///android_asset/splash1.gif")
                        bundle.putInt("image_background", imageBackground)
                        bundle.putInt("icon_app", R.drawable.ic_icon_app)
                        bundle.putInt("corner", 1)
                        bundle.putString("text_highlight", "Visualize")
                        fragment.arguments = bundle
                    }

                    2 -> {
                        val title = context.resources.getString(R.string.boarding_custom_visualize)
                        val description = context.resources.getString(R.string.boarding_can_custom)
                        val imageBackground = R.drawable.bg_walkthrough_3
                        fragment = OnboardingFragment()
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("description", description)
                        bundle.putInt("image_background", imageBackground)
                        bundle.putInt("corner", 0)
                        bundle.putString("text_highlight", "Easily")
                        fragment.arguments = bundle
                    }

                    else -> {
                        val title = context.resources.getString(R.string.boarding_custom_sound)
                        val description = context.resources.getString(R.string.boarding_elevate)
                        val imageBackground = R.drawable.bg_walkthrough_4
                        fragment = OnboardingFragment()
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("description", description)
                        bundle.putInt("image_background", imageBackground)
                        bundle.putInt("corner", 2)
                        bundle.putString("text_highlight", "Custom sound frequencies")
                        fragment.arguments = bundle
                    }
                }
                return fragment
            }

            else -> {
                // Declared once and assigned in each branch; these pages pass no corner or
                // text_highlight keys.
                val title: String
                val description: String
                var fragment: Fragment
                // Any position other than 0 gets the equalizer page.
                if (position == 0) {
                    title = context.resources.getString(R.string.change_visualizer)
                    description = context.resources.getString(R.string.change_the_visual)
                    val imageBackground = R.drawable.bg_change_visualize_tutorial
                    fragment = EqualizerDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("description", description)
                    bundle.putInt("image_background", imageBackground)
                    fragment.arguments = bundle
                } else {
                    title = context.resources.getString(R.string.equalizer)
                    description = context.resources.getString(R.string.change_the_music_frequency)
                    val imageBackground = R.drawable.bg_equalizer_tutorial
                    fragment = EqualizerDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("description", description)
                    bundle.putInt("image_background", imageBackground)
                    fragment.arguments = bundle
                }
                return fragment
            }
        }
    }
}
