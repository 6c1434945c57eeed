// Stand-in for Firebase's PersistedInstallationEntry (firebase-installations is not served here):
// the installation id [a] and its registration status [b] (1 attempt migration, 2 not generated,
// 3 unregistered, 4 registered, 5 register error), as the app's copy of the refresh reads them.
package t5

class a_2(@JvmField val a: String?, @JvmField val b: Int) {
    companion object {
        const val ATTEMPT_MIGRATION = 1
        const val NOT_GENERATED = 2
        const val UNREGISTERED = 3
        const val REGISTERED = 4
        const val REGISTER_ERROR = 5
    }
}
