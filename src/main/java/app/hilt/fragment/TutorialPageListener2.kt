/*
 * Switches the equalizer tutorial's controls whenever the ViewPager2 selects a page. Page 0 shows
 * the skip and next buttons with the visualizer pair, and any other page shows got-it and back
 * with the equalizer pair. Only onPageSelected does any work, and the other two callbacks are
 * empty.
 */
package app.hilt.fragment

import androidx.viewpager2.widget.ViewPager2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

/**
 * The owner's binding is read on each page selection, so this callback relies on that fragment's
 * views still existing.
 */
class TutorialPageListener2(private val owner: EqualizerTutorialFragment): ViewPager2.OnPageChangeCallback(){
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Both branches set all eight views, so what is shown depends only on the selected position
     * and not on the page that was left. Every position after 0 takes the second branch and
     * therefore looks the same.
     */
    override fun onPageSelected(position: Int) {
        if (0 == position) {
            this.owner.binding.tvGotIt.gone()
            this.owner.binding.btnBack.invisible()
            this.owner.binding.btnSkip.visible()
            this.owner.binding.btnNextStep.visible()
            this.owner.binding.roundVisualizer.visible()
            this.owner.binding.ivVisualizer.visible()
            this.owner.binding.roundEqualizer.invisible()
            this.owner.binding.ivEqualizer.invisible()
        } else {
            this.owner.binding.tvGotIt.visible()
            this.owner.binding.btnBack.visible()
            this.owner.binding.btnSkip.invisible()
            this.owner.binding.btnNextStep.invisible()
            this.owner.binding.roundVisualizer.invisible()
            this.owner.binding.ivVisualizer.invisible()
            this.owner.binding.roundEqualizer.visible()
            this.owner.binding.ivEqualizer.visible()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
