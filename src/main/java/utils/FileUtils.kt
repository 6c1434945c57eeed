package utils

import java.io.File

/** File-name helper of the installed-theme detail screen. */
object FileUtils {

    /** The last segment of [file]'s path (its folder or file name, extension kept). */
    fun getFileName(file: File): String = file.name
}
