package app.sort.dialog

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.toolbar.ToolbarController
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding
import playlist.PlaylistManager

/*
 * The queue sheet's (ExportFragment's) title bar, over ToolbarController: the left button shows
 * and steps the repeat mode, the function button adds the queue to a playlist, the second
 * function button clears the queue.
 */

fun ToolbarController.setToolbarBinding(binding: ToolbarBinding, activity: Activity) = attach(binding, activity)

/**
 * Shows [title] and the three buttons' icons; [showButton], [showButton1] and [showButton2] say
 * which of the left, function and second function button show; [tintColor], when given, is the
 * bar's background.
 */
fun ToolbarController.bindToolbar(
    title: String,
    icon: Int,
    icon1: Int,
    icon2: Int,
    showButton: Boolean,
    showButton1: Boolean,
    showButton2: Boolean,
    tintColor: Int?
) {
    setup(title, icon, icon1, if (showButton2) icon2 else 0, showButton1, tintColor)
    binding?.ivButton?.visibleBy(showButton)
}

/** [listener] runs on a tap of the second function button. */
fun ToolbarController.bindButton2Click(listener: () -> Unit) {
    binding?.ivButton2?.onAvoidDoubleClick { listener() }
}

/** [listener] runs on a tap of the left button while [lifecycleOwner] is at least started. */
fun ToolbarController.bindFragmentClick(activity: Activity, lifecycleOwner: LifecycleOwner, listener: () -> Unit) {
    binding?.ivButton?.setOnClickListener {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !activity.isFinishing) {
            listener()
        }
    }
}

/** The left button was tapped: the queue steps to the next repeat mode (saved). */
fun ExportFragment.prepareExport() {
    PlaylistManager.getInstance().toggleRepeatMode(requireContext())
}

/** The title bar shows the queue's repeat mode and song count again. */
fun ExportFragment.finishExport() = updateToolbarForMode()
