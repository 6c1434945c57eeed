package collections

/** The shared empty, read-only map (kotlin's EmptyMap) that builders hand out when nothing was added. */
object EmptyMap {
    @JvmField
    val INSTANCE: Map<Any?, Any?> = emptyMap()
}
