// Stand-in for Firebase's FirebaseInstallations (firebase-installations is not served here), with
// the members the app's copy of the installation-id refresh uses. The id is made and kept on the
// device; there is no Firebase server, so registering an id or fetching its auth token always
// fails with FirebaseInstallationsException, which is recorded in [lastError].
package s5

import android.content.Context
import android.util.Log
import com.google.firebase.installations.FirebaseInstallationsException
import t5.a_2
import java.util.UUID

class c_2(@JvmField val a: L4.h_2) {

    /** The stored installation entry of this app. */
    @JvmField
    val c = Store(a.a)

    /** Checks on a stored entry. */
    @JvmField
    val d = Checks()

    /** The failure the last refresh ended with, null when none did. */
    @Volatile
    var lastError: Exception? = null
        private set

    /** The entry the last refresh ended with. */
    @Volatile
    var lastState: a_2? = null
        private set

    /** The installation id last known to be registered. */
    @Volatile
    var cachedFid: String? = null
        private set

    /** Asks the server for a new auth token of [entry]; there is none here. */
    @Throws(FirebaseInstallationsException::class)
    fun c(entry: a_2): a_2 = throw FirebaseInstallationsException("No Firebase server: no auth token for ${entry.a}")

    /** Registers the id of [entry] with the server; there is none here. */
    @Throws(FirebaseInstallationsException::class)
    fun j(entry: a_2): a_2 = throw FirebaseInstallationsException("No Firebase server: ${entry.a} stays unregistered")

    /** Records that the refresh failed with [e]. */
    fun k(e: Exception) {
        lastError = e
        Log.w(TAG, "Installation refresh failed", e)
    }

    /** Stores [entry] as this app's installation entry. */
    fun g(entry: a_2) {
        c.save(entry)
    }

    /** Forgets the registered id when the refresh gave another id. */
    fun n(before: a_2, after: a_2) {
        if (before.a != after.a) cachedFid = null
    }

    /** Remembers [fid] as the registered id. */
    fun m(fid: String?) {
        cachedFid = fid
    }

    /** Records that the refresh ended with [entry]. */
    fun l(entry: a_2) {
        lastError = null
        lastState = entry
    }

    /** The installation entry kept in the app's preferences; an id is made on first read. */
    class Store(context: Context) {
        private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        fun l(): a_2 {
            val fid = prefs.getString(KEY_FID, null)
            if (fid != null) return a_2(fid, prefs.getInt(KEY_STATUS, a_2.UNREGISTERED))
            return a_2(UUID.randomUUID().toString(), a_2.UNREGISTERED).also { save(it) }
        }

        fun save(entry: a_2) {
            prefs.edit().putString(KEY_FID, entry.a).putInt(KEY_STATUS, entry.b).apply()
        }
    }

    class Checks {
        /** Whether [entry] needs a new auth token; no token is ever kept here, so a registered one does. */
        fun a(entry: a_2): Boolean = entry.b == a_2.REGISTERED
    }

    companion object {
        private const val TAG = "FirebaseInstallations"
        private const val PREFS = "PersistedInstallation"
        private const val KEY_FID = "Fid"
        private const val KEY_STATUS = "Status"

        /** The lock of the refresh (the id files are also locked across processes). */
        @JvmField
        val m = Any()
    }
}
