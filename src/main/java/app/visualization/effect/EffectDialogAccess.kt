package app.visualization.effect

import app.ui.base.BindingDialogFragment

/**
 * True while the host's state is saved (between onSaveInstanceState and the next onResume): a
 * dialog finished then must close without a state-safe commit.
 */
internal val BindingDialogFragment<*>.dismissOnDone: Boolean
    get() = savedState

/**
 * Closes the dialog; [onDone] lets it close without a state-safe commit, [runDismiss] means the
 * dialog window is already closed, so only the fragment is removed.
 */
internal fun BindingDialogFragment<*>.dismissDialog(onDone: Boolean, runDismiss: Boolean) =
    dismissSafely(onDone, runDismiss)
