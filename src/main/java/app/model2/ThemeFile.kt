package app.model2

import java.io.Serializable

/**
 * One file of a visualizer theme or animation pack on the store server: its name and size as the
 * store lists them, and, once queued for download, the folder it goes to and the address it comes
 * from (baseUrl + name).
 */
class ThemeFile : Serializable {
    var name: String = ""

    var size: Int = 0

    var directory: String = ""

    var baseUrl: String = ""

    /** The name the file is saved under. */
    val fileName: String
        get() = name

    override fun toString(): String {
        return "ThemeFile(name=$name, size=$size)"
    }
}
