package app.playlist2

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.player.MusicViewModel
import app.ui.base.BaseActivity
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf

/**
 * Base of the full-screen create/rename playlist page: the shared binding fragment plus the
 * shared MusicViewModel, the page's arguments handed to [setupFromArguments] when the view is
 * built, [onVisibilityChanged] as the page comes into and leaves the user's view, and
 * [closeAndRun] to close the page and then act.
 */
abstract class BaseBindingFragment2<B : ViewBinding> : app.ui.base.BaseBindingFragment<B>() {

    /** The activity-scoped MusicViewModel that all screens share. */
    val musicViewModel: MusicViewModel
        get() = getViewModel

    /** Reads the page's arguments (null when it has none); runs first as the view is built. */
    open fun setupFromArguments(arguments: Bundle?) {}

    /** True when the page comes into the user's view (resumed, shown), false when it leaves it. */
    open fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onPrepare(savedState: Bundle?) {
        super.onPrepare(savedState)
        setupFromArguments(arguments)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisibilityChanged(true)
    }

    override fun onPause() {
        onVisibilityChanged(false)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden)
    }

    /** Removes this page, then runs [action] once the activity is resumed. */
    fun closeAndRun(action: () -> Any?) {
        val activity = requireActivity()
        removeSelf()
        (activity as? BaseActivity<*>)?.runOnLifecycle { action() } ?: action()
    }
}
