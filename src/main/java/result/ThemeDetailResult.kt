package result

import model.ThemeDetail

/** A parsed theme-detail answer: the theme and the similar themes the store lists with it. */
class ThemeDetailResult(val detail: ThemeDetail) {
    var sameThemes: List<ThemeDetail> = ArrayList()

    /** Empties the similar-theme list (the parser does this when "list_same" is unreadable). */
    fun List<ThemeDetail>.clear() {
        (this as? MutableList<ThemeDetail>)?.clear()
        if (this === sameThemes) sameThemes = ArrayList()
    }
}
