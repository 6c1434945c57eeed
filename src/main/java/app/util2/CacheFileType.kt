package app.util2

/** The kinds of files the animation network cache stores, with their file name extensions. */
enum class CacheFileType(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    fun tempExtension(): String = ".temp$extension"

    override fun toString(): String = extension
}
