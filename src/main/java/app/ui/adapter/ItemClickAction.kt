/*
 * Routes a list row click back to the adapter that built the handler. A constructor stores the
 * adapter, the clicked position, a kind code and a payload, and invoke picks a branch by kind.
 * Each branch casts target and payload to the types that kind expects, calls the adapter's
 * listener, updates the adapter's selection and redraws affected rows with notifyItemChanged. The
 * clicked view passed to invoke is never read.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.L_2
import app.database.CallbackDispatcher
import app.popup.DialogEvent
import app.dialog.DialogItem
import app.model2.PlayerAction
import app.model2.Song
import app.songlist.SongListAdapter
import app.support.Callback
import app.support.EventBus
import app.ui.adapter2.LayerAdapter
import app.ui.adapter2.ModelAdapter
import app.ui.adapter2.VisualizerSelectAdapter
import app.ui.adapter2.VisualizerSkinAdapter
import app.ui.adapter3.BitmapTextAdapter
import app.ui.adapter3.ModelSelectAdapter
import app.ui.adapter3.TextMatcher
import app.ui.adapter3.TextSelectAdapter
import app.ui.base.BindingViewHolder
import app.visualizer3.ModelSelector
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import textstyle.ColorItem
import textstyle.ColorSelectorAdapter

/**
 * Item click handler shared by several adapters; [kind] selects which adapter
 * [target] is and how [payload] is interpreted.
 */
class ItemClickAction : Callback {
    /**
     * Chooses the branch in invoke; values 0 through 10 have their own branch and any other value
     * falls through to the dialog branch.
     */
    val kind: Int
    val target: Any
    val position: Int
    /**
     * Cast in invoke to the type the kind expects, so a mismatched payload throws
     * ClassCastException when the click happens, not at construction.
     */
    val payload: Any?

    constructor(position: Int, kind: Int, target: L_2, payload: Any?) {
        this.kind = kind
        this.target = target
        this.position = position
        this.payload = payload
    }

    constructor(target: Any, payload: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
        this.payload = payload
    }

    override fun invoke(p1: View?) {

        when (kind) {
            0 -> {
                val adapter = target as FreqChooserAdapter
                val listener = adapter.listener
                val index = position
                val text = payload as String

                if (listener != null) {
                    listener.invoke(text, index)
                }
                // Selection changes after the listener runs, so the listener still sees the
                // adapter's old selected index.
                adapter.setSelectedIndex(index)
            }

            1 -> {
                val adapter = target as TextSelectAdapter
                val listener = adapter.listener
                val text = payload as String
                val index = position
                var number: Int? = null
                if (listener != null) {
                    listener.invoke(text, index)
                }
                // The old index must be found before selectedText is overwritten below; otherwise
                // both lookups would find the new text and the old row would keep its selected
                // look.
                val oldSelectedIndex = adapter.indexOfFirst(TextMatcher(adapter.selectedText.orEmpty(), 0))
                val newSelectedIndex = adapter.indexOfFirst(TextMatcher(text, 0))
                adapter.selectedText = text
                val items = adapter.items
                // Only refresh indices that lie within the item list
                if (oldSelectedIndex > items.indices.last || oldSelectedIndex < 0) number = null
                else number = oldSelectedIndex
                if (number != null) {
                    adapter.notifyItemChanged(number)
                }

                // A failed lookup (-1) is skipped the same way. Example: old text at row 2 and new
                // text at row 5 redraws rows 2 then 5; if the old text is no longer listed, only
                // row 5 is redrawn.
                val newNumber = if (newSelectedIndex > items.indices.last || newSelectedIndex < 0) null
                else newSelectedIndex
                if (newNumber != null) {
                    adapter.notifyItemChanged(newNumber)
                }
                return
            }

            2 -> {
                val adapter = target as ModelSelectAdapter
                val listener = adapter.listener
                val model = payload as Model
                val index = position

                if (listener != null) {
                    listener.invoke(model, index)
                }
                adapter.selected = model
                return
            }

            3 -> {
                val localAdapter = target as BitmapTextAdapter
                val bitmapTextView = payload as BitmapTextView
                // Selection is stored before the listener is called, so the listener sees the new
                // view as selected.
                localAdapter.selectedView = bitmapTextView
                val lambda = localAdapter.listener
                if (lambda != null) {
                    lambda.invoke(bitmapTextView, position)
                }
                return
            }

            4 -> {
                val localAdapter = target as ModelAdapter
                val currentpos = localAdapter.selectedPosition
                val _position = position

                // Clicking the already selected row does nothing, not even the listener call.
                // Example: selected 3, click 7 sets selectedPosition to 7, redraws rows 7 and 3 (3
                // is skipped if it was -1), then calls the listener with 7.
                if (_position != currentpos) {
                    localAdapter.selectedPosition = _position
                    localAdapter.notifyItemChanged(_position)
                    if (currentpos != -1) localAdapter.notifyItemChanged(currentpos)
                    localAdapter.listener?.invoke(payload as String, _position)
                }

                return
            }

            5 -> {
                val listener = (target as LayerAdapter).listener
                if (listener != null) {
                    listener.invoke(payload as Layer, position)
                }
                return
            }

            6 -> {
                with(target as VisualizerSelectAdapter) {
                    val lambda = listener
                    val _payload = payload as ModelSelector
                    val _position = position

                    if (lambda != null) {
                        lambda(_payload, _position)
                    }

                    // The previous selection's row is found before selected is replaced; it is -1
                    // when nothing was selected, and then only the clicked row is redrawn.
                    var _selected = if (selected != null) {
                        indexOfFirst(CallbackDispatcher(26, this))
                    } else -1
                    selected = _payload

                    if (_selected > -1) {
                        notifyItemChanged(_selected)
                    }

                    notifyItemChanged(_position)
                }
                return
            }

            7 -> {
                with(target as VisualizerSkinAdapter) {
                    val lambda = onSelected
                    val skin = payload as ModelSelector
                    val pos = position

                    if (lambda != null) {
                        lambda(skin)
                    }

                    // Runs after onSelected, which receives only the skin, not the position.
                    select(skin, false)

                }
                return
            }

            8 -> {
                with(target as ColorSelectorAdapter) {
                    val colorItem = payload as ColorItem
                    // The adapter's selection is set before the listener gets the item and
                    // position.
                    setSelectedItem(colorItem)
                    listener?.invoke(colorItem, position)
                }
                return
            }

            9 -> {

                val localAdapter = target as SongListAdapter
                val mode = localAdapter.mode
                val adapterSongListener = localAdapter.songListener
                val localPayload = payload
                // Mode 0 moves the playing highlight: old row redrawn and deselected, index moved
                // to the click, new row selected and redrawn; playingIndexAlt must be non-null
                // here or !! throws.
                if (mode == 0) {
                    val localIntOne = localAdapter.playingIndexAlt
                    localAdapter.notifyItemChanged(localIntOne!!)
                    adapterSongListener.deselect(localPayload as Song)
                    localAdapter.playingIndexAlt = position
                    adapterSongListener.select(localPayload)
                    localAdapter.notifyItemChanged(localAdapter.playingIndexAlt!!)

                } else {
                    // Other modes leave the playing index alone; an EXPAND action is posted on the
                    // event bus and the song is selected.
                    EventBus.getDefault().post(PlayerAction.EXPAND)
                    adapterSongListener.select(localPayload as Song)

                }
                return
            }

            10 -> {
                val localAdapter = target as app.ui.base.SongListAdapter
                // The item is read by position at click time, so position must still lie inside
                // items; payload must be the row's BindingViewHolder.
                localAdapter.listener.onItemClick(
                    localAdapter.items[position],
                    (payload as BindingViewHolder).binding,
                    position
                )
                return
            }

            else -> {
                // Any unmatched kind lands here, so an unknown kind code throws ClassCastException
                // unless target really is a DialogEvent.
                val dialog = target as DialogEvent
                // The dialog's own callback runs first, then the clicked item's listener with the
                // dialog and position.
                dialog.callback?.invoke()
                val lambda = (payload as DialogItem).listener
                if (lambda != null) {
                    lambda.invoke(dialog, position)
                }
            }
        }
    }
}
