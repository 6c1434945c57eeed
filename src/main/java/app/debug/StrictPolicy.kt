package app.debug

class StrictPolicy(flags: Set<Any>, allowedViolations: Map<String, Set<Any>>) {
    /**
     * Keeps insertion order of violation keys; nothing in this class writes to it.
     */
    private val violations: MutableMap<String, Set<Any>> = LinkedHashMap()

    companion object {
        // Shared policy with no flags and no allowed violations
        @JvmField
        val EMPTY = StrictPolicy(emptySet(), emptyMap())
    }
}
