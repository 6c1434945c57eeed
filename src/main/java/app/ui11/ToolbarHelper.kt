package app.ui11

import android.app.Activity
import android.content.res.ColorStateList
import app.res.ResourceIds
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding

/**
 * The top bar of a library tab (the "toolbar" include, [ToolbarBinding]): the menu button on the
 * left (ivButton), the title, the store button (ivButton1), the search button (ivButton2) and the
 * animated store icon (lottieIconView). The screen handles the menu button and the animated icon
 * itself; [setListener] wires the search button.
 */
class ToolbarHelper {
    var binding: ToolbarBinding? = null
        private set
    private var activity: Activity? = null

    private var title: String = ""
    private var navBackRes: Int = 0
    private var playlistPlusRes: Int = 0
    private var lookupRes: Int = 0
    private var isShowAd: Boolean = false
    private var isMenuLookup: Boolean = false
    private var isMenuCash: Boolean = false
    private var navBackDes: Int = 0
    private var gradientColor: Int? = null
    private var textColor: Int? = null
    private var iconColor: Int? = null
    private var eventColor: Int? = null

    fun bindToolbar(binding: ToolbarBinding, activity: Activity) {
        this.binding = binding
        this.activity = activity
    }

    /**
     * [navBackRes] is the menu icon, [playlistPlusRes] the store icon (shown when [isMenuCash]),
     * [lookupRes] the search icon (shown when [isMenuLookup]); [isShowAd] shows the animated store
     * icon, playing the raw Lottie animation [navBackDes] when one is given; [gradientColor], when
     * given, is the bar's background.
     */
    fun setupToolbar(
        title: String,
        navBackRes: Int,
        playlistPlusRes: Int,
        lookupRes: Int,
        isShowAd: Boolean,
        isMenuLookup: Boolean,
        isMenuCash: Boolean,
        navBackDes: Int = 0,
        gradientColor: Int? = null
    ) {
        this.title = title
        this.navBackRes = navBackRes
        this.playlistPlusRes = playlistPlusRes
        this.lookupRes = lookupRes
        this.isShowAd = isShowAd
        this.isMenuLookup = isMenuLookup
        this.isMenuCash = isMenuCash
        this.navBackDes = navBackDes
        this.gradientColor = gradientColor
        if (navBackDes != 0) binding?.lottieIconView?.setAnimation(navBackDes)
        update()
    }

    /** Shows the stored title, icons, colours and visibilities on the bound views. */
    fun update() {
        val binding = binding ?: return
        binding.tvTitle.text = title
        if (navBackRes != 0) binding.ivButton.setImageResource(navBackRes)
        if (playlistPlusRes != 0) binding.ivButton1.setImageResource(playlistPlusRes)
        if (lookupRes != 0) binding.ivButton2.setImageResource(lookupRes)
        if (isMenuCash) binding.ivButton1.visible() else binding.ivButton1.gone()
        if (isMenuLookup) binding.ivButton2.visible() else binding.ivButton2.gone()
        if (isShowAd) binding.lottieIconView.visible() else binding.lottieIconView.gone()
        val bar = eventColor ?: gradientColor
        bar?.let { binding.cslToolbar.setBackgroundColor(it) }
        val onBlur = activity?.wordsOnBlur(bar)
        (onBlur ?: textColor)?.let { binding.tvTitle.setTextColor(it) }
        (onBlur ?: iconColor)?.let {
            val tint = ColorStateList.valueOf(it)
            binding.ivButton.imageTintList = tint
            binding.ivButton1.imageTintList = tint
            binding.ivButton2.imageTintList = tint
        }
    }

    /** Title colour and icon tint of the bar, from the current theme (a bar on bg_blur keeps its light ones). */
    fun setColors(textColor: Int, iconColor: Int) {
        this.textColor = textColor
        this.iconColor = iconColor
        update()
    }

    /** [action] runs when the search button is tapped. */
    fun setListener(action: () -> Any?) {
        binding?.ivButton2?.onAvoidDoubleClick { action() }
    }

    /** Re-applies the bar after a theme change. */
    fun applyTheme() = update()

    /** Re-applies the bar after a layout change. */
    fun refreshLayout() = update()

    /**
     * Event themes colour the bar with their [toolbarColor]; any other theme gives the bar back its
     * own background (the gradient colour set up, else none).
     */
    fun applyEventTheme(toolbarColor: Int, isEvent: Boolean) {
        eventColor = if (isEvent) toolbarColor else null
        val binding = binding ?: return
        binding.cslToolbar.setBackgroundColor(
            if (isEvent) toolbarColor else gradientColor ?: android.graphics.Color.TRANSPARENT
        )
    }
}

/** The light words for a bar drawn in bg_blur (dark in every theme), or null for any other [bar] colour. */
internal fun Activity.wordsOnBlur(bar: Int?): Int? =
    if (bar == getColor(ResourceIds.bg_blur)) getColor(ResourceIds.text_bg_blur_light) else null
