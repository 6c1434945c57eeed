package util

/**
 * Path helpers of the visualizer's preview (theme/selector/VisualizerProvider builds the editor
 * project's folder and theme file paths with them).
 */
object FileUtils {

    /**
     * Joins [first] and [second] with exactly one '/' between them; a null [first] counts as an
     * empty path.
     */
    fun concatPath(first: String?, second: String): String {
        val head = first.orEmpty()
        if (head.isEmpty()) return second
        if (second.isEmpty()) return head
        return head.trimEnd('/') + "/" + second.trimStart('/')
    }
}
