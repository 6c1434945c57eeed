package httpsupport

/** The rules an HTTP header's name and value must follow (OkHttp's Headers checks). */
object HeaderChecks {
    /** A name is not empty and only holds visible ASCII characters. */
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') {
                "Unexpected char %#04x at %d in header name: %s".format(c.code, i, name)
            }
        }
    }

    /** A value only holds tabs and visible ASCII characters or spaces. */
    fun checkValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char %#04x at %d in %s value: %s".format(c.code, i, name, value)
            }
        }
    }
}
