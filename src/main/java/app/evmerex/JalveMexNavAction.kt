/*
 * Toolbar click action for the visualizer theme screen. Action 0 finishes the host activity, and
 * any other value opens the billing intent.
 */
package app.evmerex

import app.billing.BillingIntents

internal class JalveMexNavAction(
    private val target: GetMoreThemeVisualizerFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                target.requireThemeActivity().finish()
            }
            else -> {
                target.startActivity(
                    BillingIntents.newIntent(target.requireContext())
                )
            }
        }
    }
}
