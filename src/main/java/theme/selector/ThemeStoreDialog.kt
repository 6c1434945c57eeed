package theme.selector

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.navigation.ActivityIntents
import app.ui.base.BindingBottomSheetFragment

/**
 * "Store" of the theme selector: opens the visualizer theme store and closes itself when the user
 * comes back, so the selector's close callback reads the installed presets again. Until then it
 * shows a progress spinner.
 */
class ThemeStoreDialog : BindingBottomSheetFragment<ViewBinding>() {

    private val storeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        dismissSafely(allowStateLoss = true)
    }

    override fun createBinding(): ViewBinding {
        val context = requireContext()
        val spinner = ProgressBar(context).apply { isIndeterminate = true }
        val root = FrameLayout(context).apply {
            minimumHeight = (MIN_HEIGHT_DP * resources.displayMetrics.density).toInt()
            addView(
                spinner,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
        return ViewBinding { root }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A restored sheet still waits for the store it opened: its result arrives after the restore.
        if (savedInstanceState == null) {
            storeLauncher.launch(ActivityIntents.getMoreThemeVisualizerIntent(requireContext()))
        }
    }

    private companion object {
        const val MIN_HEIGHT_DP = 120
    }
}
