package Ea

/**
 * Makes the value text of an effect seekbar from (progress, max). kind tells which seekbar:
 * 7 (maximum angle) and 10 (rotation) show degrees, e.g. 90 gives "90°"; every other kind shows
 * the share of max as a percent, e.g. 30 of 60 gives "50%".
 */
class PercentTextFormatter(val kind: Int) : (Int, Int) -> String {
    override fun invoke(progress: Int, max: Int): String {
        return when (kind) {
            7, 10 -> "$progress\u00B0"
            else -> "${if (max == 0) 0 else progress * 100 / max}%"
        }
    }
}
