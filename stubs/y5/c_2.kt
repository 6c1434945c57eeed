// Stand-in for the Firebase platform-info GlobalLibraryVersionRegistrar (not served here): the process-wide
// set of library versions registered outside the component container; [b] is the shared instance.
package y5

class c_2(@JvmField val kind: Int) {
    private val versions = LinkedHashSet<a_2>()

    fun registerVersion(libraryName: String, version: String) {
        synchronized(versions) { versions.add(a_2(libraryName, version)) }
    }

    fun getRegisteredVersions(): Set<a_2> = synchronized(versions) { LinkedHashSet(versions) }

    companion object {
        @JvmField
        @Volatile
        var b: c_2? = null
    }
}
