package app.ui.adapter

import android.view.View

/**
 * Click handler for EffectMovingDialog buttons: action 0 only dismisses; any other value passes
 * the adapter's selected string and index to callback, if set, then dismisses.
 */
class ViewClickAction(
    val dialog: EffectMovingDialog,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.run {
                    callback?.invoke(
                        adapter.items[adapter.selectedIndex] as String,
                        adapter.selectedIndex
                    )
                    dismiss()
                }
            }
        }
    }
}
