package theme.selector

import androidx.viewbinding.ViewBinding
import app.ui.base.BindingBottomSheetFragment

/**
 * The bottom-sheet base of the preset selector dialog: the app's binding bottom sheet (binding,
 * ready flag, bindListeners/observeState hooks, show(parent) { onDismiss }).
 */
abstract class BaseViewBindingFragment<T : ViewBinding> : BindingBottomSheetFragment<T>()
