package app.toolbar

import android.app.Activity
import android.content.res.ColorStateList
import app.ui11.wordsOnBlur
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding

/**
 * The top bar of a settings screen (the "toolbar" include, [ToolbarBinding]): the title, a first
 * button on the left (ivButton, the back button) and a second button (ivButton2). [kind] is the
 * variant the screen creates it with (19: a screen with a back button).
 */
class ToolbarHelper(val kind: Int) {
    var binding: ToolbarBinding? = null
        private set
    private var activity: Activity? = null

    fun setToolbarBinding(binding: ToolbarBinding, activity: Activity) {
        this.binding = binding
        this.activity = activity
    }

    /**
     * Shows [title], the icons [button1Res] and [button2Res] (0: keep the layout's), paints the
     * bar with [backgroundColorResource] (a colour value) and shows or hides each button.
     */
    fun bindToolbar(
        title: String,
        button1Res: Int = 0,
        button2Res: Int = 0,
        backgroundColorResource: Int? = null,
        isButton1Visible: Boolean = true,
        isButton2Visible: Boolean = false
    ) {
        val binding = binding ?: return
        binding.tvTitle.text = title
        if (button1Res != 0) binding.ivButton.setImageResource(button1Res)
        if (button2Res != 0) binding.ivButton2.setImageResource(button2Res)
        backgroundColorResource?.let { binding.cslToolbar.setBackgroundColor(it) }
        // words and icons on a bg_blur bar are light, as on the library tabs' bars
        activity?.wordsOnBlur(backgroundColorResource)?.let {
            binding.tvTitle.setTextColor(it)
            binding.ivButton.imageTintList = ColorStateList.valueOf(it)
            binding.ivButton2.imageTintList = ColorStateList.valueOf(it)
        }
        if (isButton1Visible) binding.ivButton.visible() else binding.ivButton.gone()
        if (isButton2Visible) binding.ivButton2.visible() else binding.ivButton2.gone()
        binding.ivButton1.gone()
        binding.lottieIconView.gone()
    }

    /** [action] runs when the first (back) button is tapped. */
    fun bindButton1Click(action: () -> Unit) {
        binding?.ivButton?.onAvoidDoubleClick { action() }
    }

    /** [action] runs when the first (back) button is tapped while [owner] is alive. */
    fun bindFragmentClick(activity: Activity, owner: LifecycleOwner, action: () -> Unit) {
        this.activity = activity
        binding?.ivButton?.onAvoidDoubleClick {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                action()
            }
        }
    }

    /** Same as [setToolbarBinding] (the picker's name for it). */
    fun attach(binding: ToolbarBinding, activity: Activity) = setToolbarBinding(binding, activity)

    /**
     * Shows [title], the left (close) icon [leftIcon] and the right icon [rightIcon] (ivButton2,
     * shown when [showRight]); [showEqualize] shows the extra button (ivButton1); [bgColor] (a colour
     * value), when given, is the bar's background.
     */
    fun configure(
        title: String,
        leftIcon: Int = 0,
        rightIcon: Int = 0,
        showRight: Boolean = false,
        showEqualize: Boolean = false,
        bgColor: Int? = null
    ) {
        val binding = binding ?: return
        binding.tvTitle.text = title
        if (leftIcon != 0) binding.ivButton.setImageResource(leftIcon)
        if (rightIcon != 0) binding.ivButton2.setImageResource(rightIcon)
        binding.ivButton.visible()
        if (showRight) binding.ivButton2.visible() else binding.ivButton2.gone()
        if (showEqualize) binding.ivButton1.visible() else binding.ivButton1.gone()
        binding.lottieIconView.gone()
        bgColor?.let { binding.cslToolbar.setBackgroundColor(it) }
    }

    /** [onClose] runs when the left button is tapped while [owner] is alive. */
    fun observe(activity: Activity, owner: LifecycleOwner, onClose: () -> Any?) {
        bindFragmentClick(activity, owner) { onClose() }
    }

    /** Re-applies the bar's look after a theme change (the title takes the theme's text colour). */
    fun refresh() {
        val binding = binding ?: return
        val context = binding.root.context
        binding.tvTitle.setTextColor(app.core.ThemeManager.getPrimaryTextColor(context))
    }
}
