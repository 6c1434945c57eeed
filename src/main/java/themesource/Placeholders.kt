package themesource

import app.model3.CategoryItem

/** Rows shown while the store's real data loads. */
object Placeholders {

    /** Blank category entries shown in the category row until the categories arrive. */
    @JvmField
    val LOADING_ITEMS: List<CategoryItem> = List(4) { CategoryItem(0, 0, 0, "", "") }
}
