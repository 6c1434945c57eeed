// Stand-in for the FirebaseApp handle that the app's copy of the installation-id refresh names
// (firebase-common is not served here): the app's context, and a check that the handle is alive.
package L4

import android.content.Context

class h_2(@JvmField val a: Context) {

    private var deleted = false

    /** Throws when the handle was deleted. */
    fun a() {
        check(!deleted) { "FirebaseApp was deleted" }
    }

    fun delete() {
        deleted = true
    }
}
