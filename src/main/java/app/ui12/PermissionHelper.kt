package app.ui12

import android.content.Context
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding

/**
 * The top bar of the visualizer store (the "toolbar" include, [ToolbarBinding]): the title, the
 * first button (ivButton, back), the middle button (ivButton1) and the second button (ivButton2,
 * premium). [kind] is the variant the screen creates it with (19: the store's bar).
 */
class PermissionHelper(val kind: Int) {
    var binding: ToolbarBinding? = null
        private set
    private var context: Context? = null
    private var backgroundColor: Int? = null

    fun setToolbarBinding(binding: ToolbarBinding, context: Context) {
        this.binding = binding
        this.context = context
    }

    /**
     * Shows [title] and the icons of the three buttons (0 keeps the layout's icon), shows or hides
     * each button, and paints the bar with [backgroundColor] (a colour value) when it is given.
     */
    fun bindToolbar(
        title: String,
        button1Res: Int,
        button2Res: Int,
        middleButtonRes: Int,
        isButton1Visible: Boolean,
        isMiddleButtonVisible: Boolean,
        isButton2Visible: Boolean,
        backgroundColor: Int?
    ) {
        val binding = binding ?: return
        binding.tvTitle.text = title
        if (button1Res != 0) binding.ivButton.setImageResource(button1Res)
        if (button2Res != 0) binding.ivButton2.setImageResource(button2Res)
        if (middleButtonRes != 0) binding.ivButton1.setImageResource(middleButtonRes)
        if (isButton1Visible) binding.ivButton.visible() else binding.ivButton.gone()
        if (isMiddleButtonVisible) binding.ivButton1.visible() else binding.ivButton1.gone()
        if (isButton2Visible) binding.ivButton2.visible() else binding.ivButton2.gone()
        binding.lottieIconView.gone()
        this.backgroundColor = backgroundColor
        applyBackgroundColor()
    }

    /** [action] runs when the first (back) button is tapped. */
    fun bindButton1Click(action: () -> Unit) {
        binding?.ivButton?.onAvoidDoubleClick { action() }
    }

    /** [action] runs when the second (premium) button is tapped. */
    fun bindButton2Click(action: () -> Unit) {
        binding?.ivButton2?.onAvoidDoubleClick { action() }
    }

    /** Paints the bar again with the colour given to bindToolbar (after a theme change); none keeps the layout's. */
    fun applyBackgroundColor() {
        val color = backgroundColor ?: return
        binding?.cslToolbar?.setBackgroundColor(color)
    }
}
