package app.toolbar

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding

/**
 * A tap on one of the bar's buttons: [itemId] is R.id.iv_left (the back button, ivButton),
 * R.id.iv_function (the function button, ivButton1) or R.id.iv_button_2 (the second function
 * button, ivButton2).
 */
class ToolbarClick(val itemId: Int, val view: View)

/**
 * The top bar of a sheet or sub-screen (the "toolbar" include, [ToolbarBinding]): a back button on
 * the left, the title and up to two function buttons. [setOnMenuClick] reports the taps as
 * [ToolbarClick]s while the owner is at least started; [setOnBackPressed] handles the system back.
 */
class ToolbarController {
    var binding: ToolbarBinding? = null
        private set
    private var activity: Activity? = null
    private var backCallback: OnBackPressedCallback? = null
    private var owner: LifecycleOwner? = null

    fun attach(binding: ToolbarBinding, activity: Activity) {
        this.binding = binding
        this.activity = activity
    }

    /**
     * Shows [title] and the icons: [ic_back] on the back button, [ic_fun] on the function button
     * (shown when [visible1]), [ic_fun2] on the second function button (shown when it is not 0);
     * [tintColor], when given, is the bar's background.
     */
    fun setup(
        title: String,
        ic_back: Int = 0,
        ic_fun: Int = 0,
        ic_fun2: Int = 0,
        visible1: Boolean = false,
        tintColor: Int? = null
    ) {
        val binding = binding ?: return
        binding.tvTitle.text = title
        binding.lottieIconView.gone()
        if (ic_back != 0) binding.ivButton.setImageResource(ic_back)
        if (ic_fun != 0) binding.ivButton1.setImageResource(ic_fun)
        if (visible1 && ic_fun != 0) binding.ivButton1.visible() else binding.ivButton1.gone()
        if (ic_fun2 != 0) {
            binding.ivButton2.setImageResource(ic_fun2)
            binding.ivButton2.visible()
        } else {
            binding.ivButton2.gone()
        }
        tintColor?.let { binding.cslToolbar.backgroundTintList = ColorStateList.valueOf(it) }
    }

    /**
     * [onClick] gets the taps on the three buttons while [owner] is at least started; a back
     * handler set later with [setOnBackPressed] lives as long as [owner].
     */
    fun setOnMenuClick(activity: Activity, owner: LifecycleOwner, onClick: (ToolbarClick) -> Unit) {
        this.activity = activity
        this.owner = owner
        val binding = binding ?: return
        val buttons = listOf(
            binding.ivButton to R.id.iv_left,
            binding.ivButton1 to R.id.iv_function,
            binding.ivButton2 to R.id.iv_button_2
        )
        for ((view, itemId) in buttons) {
            view.setOnClickListener {
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    onClick(ToolbarClick(itemId, it))
                }
            }
        }
    }

    /**
     * [onBack] runs on the system back instead of the default: the callback is added to the
     * activity given to [setOnMenuClick] for as long as its owner lives (call that first).
     */
    fun setOnBackPressed(onBack: () -> Unit) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        }
        backCallback?.remove()
        backCallback = callback
        val dispatcher = (activity as? ComponentActivity)?.onBackPressedDispatcher ?: return
        val owner = owner
        if (owner != null) dispatcher.addCallback(owner, callback) else dispatcher.addCallback(callback)
    }
}
