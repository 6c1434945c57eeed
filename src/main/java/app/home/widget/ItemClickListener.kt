/*
 * Sends a click on a theme item to AlbumFragment.onClickBanner; the parameter order of the
 * constructor alone fixes kind.
 */
package app.home.widget

import android.view.View
import app.model3.BannerItem
import app.model3.ThemeItem

// kind 0 opens the item's first banner, otherwise a banner built from the item itself
class ItemClickListener : View.OnClickListener {
    val kind: Int
    val owner: AlbumFragment
    val data: ThemeItem

    constructor(owner: AlbumFragment, data: ThemeItem) {
        kind = 0
        this.owner = owner
        this.data = data
    }

    constructor(data: ThemeItem, owner: AlbumFragment) {
        kind = 1
        this.data = data
        this.owner = owner
    }

    override fun onClick(v: View?) {
        when (kind) {
            // The item must have at least one banner, or the indexing throws.
            0 -> owner.onClickBanner(data.banners[0])
            else -> {
                // Only name, iconRes and items come from the theme.
                val banner = BannerItem(0, data.name, data.iconRes, "", 0, "", "", data.items)
                owner.onClickBanner(banner)
            }
        }
    }
}
