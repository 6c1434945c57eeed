package app.home.widget

import app.model2.JalveMex
import app.model3.BannerItem
import app.model3.CategoryItem

// Forwards an item click to the matching callback of the owner.
class ClickForwarder(val owner: AlbumFragment, val kind: Int) : Function1<Any?, Unit> {
    /**
     * A null argument or a wrong item type for kind fails the cast.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> owner.onClickEvmeRex(p1 as JalveMex)

        1 -> owner.onClickBanner(p1 as BannerItem)
        else -> owner.onClickCategory(p1 as CategoryItem)
    }
}
