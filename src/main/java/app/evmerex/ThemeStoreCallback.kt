/*
 * Lets the list adapter report clicks as plain function calls while the fragment decides what to
 * open. The argument is cast without a check, so an argument of the wrong type for the kind throws
 * ClassCastException. A category click reuses the banner detail screen by filling a blank banner
 * and marking it as coming from a category.
 */
package app.evmerex

import app.model2.JalveMex
import app.model3.BannerItem
import app.model3.CategoryItem

// kind 0: theme clicked, 1: banner clicked, otherwise: category clicked
class ThemeStoreCallback(
    val fragment: ThemeStoreFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val theme: JalveMex = arg as JalveMex
                fragment.showThemeDetail(theme)
            }
            1 -> {
                val banner: BannerItem = arg as BannerItem
                fragment.showBannerDetail(banner)
            }
            else -> {
                val category: CategoryItem = arg as CategoryItem
                val banner = BannerItem(0, "", 0, "", 0, "", "", null)
                banner.title = category.name
                // The category id fills the %d, so id 5 gives the path /getlistofcategory?id=5
                // under the store server.
                banner.url = String.format(
                    StoreServer.url("/getlistofcategory?id=%d"),
                    *arrayOf<Any?>(category.id)
                )
                banner.isFromCategory = true
                fragment.showBannerDetail(banner)
            }
        }
    }
}
