package imageheader

import java.io.IOException

/** The header ended before the parser had read what it needs. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
