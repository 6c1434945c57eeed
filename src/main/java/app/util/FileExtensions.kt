package app.util

import java.io.File
import java.util.Locale

/** What the song info screen shows about a file. */
object FileExtensions {
    /** The file's format as its extension in capitals, e.g. "MP3" for song.mp3; empty when it has none. */
    @JvmStatic
    fun formatName(file: File): String = file.extension.uppercase(Locale.ROOT)
}
