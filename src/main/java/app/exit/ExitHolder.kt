package app.exit

import android.app.Activity

/**
 * The leave step of an [activity]: [state] turns 2 once the user chose to leave, before the
 * activity finishes, so its finish handling can tell a chosen exit from other finishes.
 */
class ExitHolder(val activity: Activity) {
    var state: Int = 0
}
