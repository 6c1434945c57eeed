package toolbar

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding

/**
 * The top bar of a sub screen (the "toolbar" include, [ToolbarBinding]): the navigation button on
 * the left (ivButton), the title and one extra button (ivButton1, or ivButton2 for the edit
 * button of [configureToolbar]). [kind] is the variant number the screen creates it with (19: a
 * screen with a back button).
 */
class ToolbarHelper(val kind: Int) {
    var binding: ToolbarBinding? = null
        private set
    private var activity: Activity? = null

    /** Whether the navigation button goes back (set by [setup]). */
    var isBack: Boolean = false
        private set

    fun bind(binding: ToolbarBinding, activity: Activity) {
        this.binding = binding
        this.activity = activity
    }

    /**
     * Shows [title], the navigation icon [iconNavigate] and, when given, the extra button's icon
     * [iconLeft1]. With [isBack] the navigation button is a back button (see [setupNavigation]).
     */
    fun setup(title: String, iconNavigate: Int = 0, iconLeft1: Int = 0, isBack: Boolean = false) {
        val binding = binding ?: return
        binding.tvTitle.text = title
        if (iconNavigate != 0) {
            binding.ivButton.setImageResource(iconNavigate)
            binding.ivButton.visible()
        } else {
            binding.ivButton.gone()
        }
        if (iconLeft1 != 0) {
            binding.ivButton1.setImageResource(iconLeft1)
            binding.ivButton1.visible()
        } else {
            binding.ivButton1.gone()
        }
        binding.ivButton2.gone()
        binding.lottieIconView.gone()
        this.isBack = isBack
    }

    /** [onNavigate] runs when the navigation button is tapped while [owner] is alive. */
    fun setupNavigation(activity: Activity, owner: LifecycleOwner, onNavigate: () -> Unit) {
        this.activity = activity
        binding?.ivButton?.onAvoidDoubleClick {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                onNavigate()
            }
        }
    }

    /* ── The song info sheet: back button, title and an edit button ─────────────────────────── */

    private var onBack: (() -> Unit)? = null

    /** The title starts at the left edge (after the back button) instead of filling the bar. */
    var useLeftAlignedTitle: Boolean = false
        set(value) {
            field = value
            applyTitleStyle()
        }

    /** The title is centred in the bar; wins over [useLeftAlignedTitle]. */
    var isTitleCentered: Boolean = false
        set(value) {
            field = value
            applyTitleStyle()
        }

    /** The title is drawn in the sans-serif face instead of the theme's default face. */
    var isFontSansSerif: Boolean = false
        set(value) {
            field = value
            applyTitleStyle()
        }

    /** Same as [bind]: the sheet's name for it. */
    fun attachToolbar(binding: ToolbarBinding, activity: Activity) = bind(binding, activity)

    /**
     * Shows [title] with the back icon [backImgRes] on ivButton and the edit icon [editImgRes] on
     * ivButton2 (ivButton1 and the animated icon are hidden). [onBack], when given, runs on a tap
     * of the back button before the screen's own handler ([observeToggle]). [progressBarColor],
     * when given, is the bar's background; the image views named by [onRethemeIds] take the
     * title's colour.
     */
    fun configureToolbar(
        title: String,
        backImgRes: Int,
        onBack: (() -> Unit)?,
        editImgRes: Int,
        useLeftAlignedTitle: Boolean,
        titleCentered: Boolean,
        fontSansSerif: Boolean,
        onRethemeIds: IntArray?,
        progressBarColor: Int?
    ) {
        val binding = binding ?: return
        this.onBack = onBack
        this.isBack = true
        binding.tvTitle.text = title
        if (backImgRes != 0) binding.ivButton.setImageResource(backImgRes)
        binding.ivButton.visible()
        binding.ivButton1.gone()
        binding.lottieIconView.gone()
        if (editImgRes != 0) {
            binding.ivButton2.setImageResource(editImgRes)
            binding.ivButton2.visible()
        } else {
            binding.ivButton2.gone()
        }
        this.useLeftAlignedTitle = useLeftAlignedTitle
        this.isTitleCentered = titleCentered
        this.isFontSansSerif = fontSansSerif
        progressBarColor?.let { binding.cslToolbar.setBackgroundColor(it) }
        onRethemeIds?.forEach { id ->
            (binding.root.findViewById<View>(id) as? ImageView)?.imageTintList = binding.tvTitle.textColors
        }
    }

    /** [onClick] gets the back button's taps while [owner] is alive (after the given onBack). */
    fun observeToggle(activity: Activity, owner: LifecycleOwner, onClick: (View) -> Unit) {
        this.activity = activity
        binding?.ivButton?.onAvoidDoubleClick { view ->
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                onBack?.invoke()
                onClick(view)
            }
        }
    }

    /** [action] runs on each tap of the edit button (ivButton2). */
    fun setToggleAction(action: () -> Unit) {
        binding?.ivButton2?.onAvoidDoubleClick { action() }
    }

    private fun applyTitleStyle() {
        val title = binding?.tvTitle ?: return
        title.gravity = when {
            isTitleCentered -> Gravity.CENTER
            useLeftAlignedTitle -> Gravity.START or Gravity.CENTER_VERTICAL
            else -> title.gravity
        }
        title.typeface = if (isFontSansSerif) Typeface.SANS_SERIF else Typeface.DEFAULT
    }

    /* ── The cover picker sheet: a close icon and a confirm action ──────────────────────────── */

    /** The last setup call, run again by [applyTheme]. */
    private var lastSetup: (() -> Unit)? = null

    /** Same as [bind]: the cover picker's name for it. */
    fun bindToolbar(binding: ToolbarBinding, activity: Activity) = bind(binding, activity)

    /**
     * Shows [title] with [icon1] on the navigation button and, when [showIcon2], [icon2] on the
     * action button (ivButton1); the search button and the animated icon are hidden.
     */
    fun setupToolbar(title: String, icon1: Int, icon2: Int, showIcon2: Boolean) {
        lastSetup = { setupToolbar(title, icon1, icon2, showIcon2) }
        val binding = binding ?: return
        binding.tvTitle.text = title
        if (icon1 != 0) binding.ivButton.setImageResource(icon1)
        binding.ivButton.visible()
        if (showIcon2 && icon2 != 0) {
            binding.ivButton1.setImageResource(icon2)
            binding.ivButton1.visible()
        } else {
            binding.ivButton1.gone()
        }
        binding.ivButton2.gone()
        binding.lottieIconView.gone()
    }

    /** [onAction] runs on each tap of the action button (ivButton1) while [owner] is alive. */
    fun setOnActionClick(activity: Activity, owner: LifecycleOwner, onAction: () -> Unit) {
        this.activity = activity
        binding?.ivButton1?.onAvoidDoubleClick {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                onAction()
            }
        }
    }

    /** Shows the bar again after a theme change, as the last setup left it. */
    fun applyTheme() {
        lastSetup?.invoke()
        applyTitleStyle()
    }
}
