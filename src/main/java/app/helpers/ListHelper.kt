/*
 * Holds the names of switched-on features, locking on the set for every read and change so that
 * threads can share it.
 */
package app.helpers

/** The set of features that are switched on, by name. */
open class ListHelper(features: Collection<String> = emptyList()) {
    /**
     * Keeps the order in which features were first enabled, for toString; enabling a name that is
     * already there changes nothing.
     */
    private val features = LinkedHashSet(features)

    fun isEnabled(feature: String): Boolean = synchronized(features) { feature in features }

    fun setEnabled(feature: String, enabled: Boolean) {
        synchronized(features) {
            if (enabled) features.add(feature) else features.remove(feature)
        }
    }

    override fun toString(): String = synchronized(features) { features.joinToString(",") }
}
