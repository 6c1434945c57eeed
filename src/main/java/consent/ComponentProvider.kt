package consent

/** Hands out one component (an Application, a service ...) on request. */
interface ComponentProvider {
    fun get(): Any?
}
