package consent

/** The consent state shared between threads: [flag] is read and written under [lock]. */
class ConsentInformation {
    @JvmField
    val lock = Any()

    @JvmField
    var flag: Boolean = false
}
