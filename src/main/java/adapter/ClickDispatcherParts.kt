package adapter

import android.view.View
import app.audio.PresetEntry
import app.songlist.SongQueueAdapter
import app.sort.dialog.ExportFragment
import app.ui4.SelectImageDialog
import app.util2.PresetListener

// Members that ClickDispatcher's kinds call on their targets.

/** Kind 3: the picked theme image is applied and its template file removed; the sheet then closes. */
fun SelectImageDialog.closeDialog() {
    dismissAllowingStateLoss()
}

/** Kind 6: the tapped preset of the equalizer list is applied. */
fun PresetListener.onPresetSelected(preset: PresetEntry) {
    applyPreset(preset)
}

/** Kind 7: the click is handed to the captured action with the view it was bound to. */
fun onViewClick(action: (View) -> Unit, view: View, clicked: View) {
    action(view)
}

/** Kind 15: the queue sheet that owns the queue list (its row's remove button was tapped). */
val SongQueueAdapter.listener: ExportFragment
    get() = onSongQueueListener

/** Kind 15: after a removal the queue sheet's title shows the new song count for the repeat mode. */
fun ExportFragment.updateQueueInfo() {
    updateToolbarForMode()
}

/** Kind 8: a banner's item view was tapped; the banner library's own click (its OnBannerListener) handles it. */
fun bannerClick(adapter: com.youth.banner.adapter.BannerAdapter<*, *>, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, clicked: View) {
    if (clicked !== holder.itemView && adapter.getRealCount() > 0) {
        holder.itemView.performClick()
    }
}

/** Kind 9: a banner of the store home was tapped. */
fun app.home.widget.BannerImageAdapter.onItemClick(item: app.model3.BannerItem) {
    onClickBanner(item)
}

/** Kinds 10 to 14: an item of a store row was tapped (a category, an installed or an online theme). */
fun app.home.widget.WidgetItemDelegate.onItemClick(item: Any?) {
    item?.let(onClick)
}
