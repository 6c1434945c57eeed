package app.album

import app.ads4.NativeAdItem
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/** The main screen the albums tab sits in (its permission helper asks for the music). */
fun AlbumFragment.hostActivity(): MainActivity = requireActivity() as MainActivity

/**
 * Lists [albums] in the tab's grid and list (through [app.ui6.AlbumActionCallback]): none shows the
 * no-result view; otherwise the grid or the list is shown as [AlbumFragment.isItemsVisibleFlag]
 * says, and while online a native ad row follows the 2nd, 16th and 25th album (one after a single
 * album), as on the other library tabs.
 */
fun AlbumFragment.submitData(albums: List<*>?) {
    val rows = albums?.filterNotNull().orEmpty()
    val grid = getAlbumRecyclerView()
    val list = getAlbumListRecyclerView()
    if (rows.isEmpty()) {
        noResultBinding.root.visible()
        grid.invisible()
        list.invisible()
        return
    }
    noResultBinding.root.invisible()
    if (isItemsVisibleFlag()) {
        grid.visible()
        list.invisible()
    } else {
        grid.invisible()
        list.visible()
    }
    val ads = getAlbumDataSource()
    val shown: List<Any?> = if (ads.isOffline()) {
        rows
    } else {
        val nativeAd = ads.nativeAdState.value
        val withAds = ArrayList<Any?>()
        rows.forEachIndexed { index, row ->
            withAds.add(row)
            if (rows.size == 1 || index in intArrayOf(1, 15, 24)) withAds.add(NativeAdItem(nativeAd))
        }
        withAds
    }
    getAlbumAdapter().setData(shown)
    getAlbumListAdapter().setData(shown)
}
