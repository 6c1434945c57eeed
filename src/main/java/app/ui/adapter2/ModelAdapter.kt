/*
 * Shows local image choices as SelectorViewHolder rows and keeps one selected row in
 * selectedPosition. onItemClick moves the selection, rebinds the old and the new row, and then
 * passes the path and row to changeListener.
 */
package app.ui.adapter2

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.PlayerPrefs
import app.media.SettingsProvider
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageLocalSelectorBinding

class ModelAdapter(context: Context, pref: PlayerPrefs) : BaseListAdapter(context) {

    /**
     * Computed once, on first read, from SettingsProvider(pref, 3), then reused.
     */
    val cachedSize: Int by lazy(SettingsProvider(pref, 3))

    /**
     * -1 means nothing is selected; it lies outside items.indices, so the first tap redraws only
     * the tapped row.
     */
    var selectedPosition: Int = -1

    /** A tapped picture becomes the selected row and goes to changeListener with its row. */
    fun onItemClick(path: String, position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Example: with row 2 selected, a tap on row 5 rebinds rows 2 and 5, while a tap on the
        // selected row rebinds it twice.
        if (old in items.indices) notifyItemChanged(old)
        notifyItemChanged(position)
        changeListener?.invoke(path, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return SelectorViewHolder(
            this,
            ItemImageLocalSelectorBinding.inflate(
                parent.context.layoutInflater,
                parent,
                false
            )
        )
    }
}
