/*
 * Turns a tap on a theme tile into a selection in ThemeSelectFragment, then calls its applyTheme
 * to save and redraw.
 */
package app.theme

import android.view.View

class ThemeOptionClickListener(
    private val target: ThemeSelectFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 picks lightTheme; any other kind, not just 1, picks darkTheme.
        when (kind) {
            0 -> {
                target.selectedTheme = target.lightTheme
                target.applyTheme()
            }
            else -> {
                target.selectedTheme = target.darkTheme
                target.applyTheme()
            }
        }
    }
}
