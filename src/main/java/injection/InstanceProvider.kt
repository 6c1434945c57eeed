package injection

/** Provides an instance each time [get] is called. */
interface InstanceProvider {
    fun get(): Any?
}
