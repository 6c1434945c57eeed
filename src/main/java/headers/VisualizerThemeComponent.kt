package headers

/** The headers of an HTTP request, in the order they were added; names compare ignoring case. */
class Headers(private val namesAndValues: List<String>) {
    val size: Int
        get() = namesAndValues.size / 2

    fun name(index: Int): String = namesAndValues[index * 2]

    fun value(index: Int): String = namesAndValues[index * 2 + 1]

    /** The last value given for [name], or null. */
    operator fun get(name: String): String? {
        for (i in size - 1 downTo 0) {
            if (name(i).equals(name, ignoreCase = true)) return value(i)
        }
        return null
    }

    fun values(name: String): List<String> =
        (0 until size).filter { name(it).equals(name, ignoreCase = true) }.map { value(it) }

    override fun toString(): String = (0 until size).joinToString("\n") { "${name(it)}: ${value(it)}" }
}

/** The builder of [Headers] (OkHttp's Headers.Builder). */
class VisualizerThemeComponent {
    private val namesAndValues = ArrayList<String>(20)

    /** Adds the header as given, with the value trimmed and without checks. */
    fun addLenient(name: String, value: String): VisualizerThemeComponent {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }

    /** Removes every header named [name], ignoring case. */
    fun removeAll(name: String): VisualizerThemeComponent {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                i -= 2
            }
            i += 2
        }
        return this
    }

    fun build(): Headers = Headers(namesAndValues.toList())
}
