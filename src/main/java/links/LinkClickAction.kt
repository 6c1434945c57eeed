package links

import android.view.View
import app.evmerex.EvmeRexFragment

/**
 * A link in the store theme detail screen's texts. [kind] 6: the no-internet text, whose tap
 * checks the connection again and reloads the theme detail.
 */
class LinkClickAction(val kind: Int, val fragment: EvmeRexFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> fragment.checkNetworkAndLoad()
        }
    }
}
