/*
 * Callable action: index 0 dismisses the fragment; any other index requests permission with
 * pickImageLauncher.
 */
package app.sort.dialog

class ResultAction(val fragment: ChangeCoverDialogFragment, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.dismiss()
            else -> fragment.permissionHelper.requestPermission(fragment.pickImageLauncher)
        }
    }
}
