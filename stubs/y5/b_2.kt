// Stand-in for the Firebase platform-info DefaultUserAgentPublisher (not served here): the user agent is
// every library version, from the container and from the global registrar, as "name/version" joined by spaces.
package y5

class b_2(private val libraries: Set<a_2>, private val registrar: c_2?) {
    fun getUserAgent(): String {
        val all = LinkedHashSet<a_2>(libraries)
        registrar?.let { all.addAll(it.getRegisteredVersions()) }
        return all.joinToString(" ") { "${it.libraryName}/${it.version}" }
    }
}
