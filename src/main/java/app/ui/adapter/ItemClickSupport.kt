package app.ui.adapter

import androidx.viewbinding.ViewBinding
import app.editor.ImageSelectorSimpleAdapter
import app.popup.DialogEvent
import app.ui.base.SongListAdapter
import app.ui.base2.BaseListAdapter

// The adapter members ItemClickAction reads, under the names it calls.

/** The row listener of a list adapter: it hears the tapped item and its row. */
val BaseListAdapter.listener: ((Any?, Any?) -> Any?)?
    get() = changeListener

/** The first row whose item the function answers true (or a non-null, non-false value) for; -1 if none. */
fun BaseListAdapter.indexOfFirst(onFind: (Any?) -> Any?): Int =
    indexOfFirst { item: Any? -> onFind(item).let { it != null && it != false } }

/** The picked path of the picture grid. */
var ImageSelectorSimpleAdapter.selectedText: String?
    get() = selectedPath
    set(value) {
        selectedPath = value
    }

/** What runs when the popup entry is picked. */
val DialogEvent.callback: (() -> Unit)?
    get() = option

/** The row action of a song list: it is handed the row's item, its binding and its row. */
val SongListAdapter.listener: (Any?, ViewBinding, Int) -> Unit
    get() = noOpAction

fun ((Any?, ViewBinding, Int) -> Unit).onItemClick(item: Any?, binding: ViewBinding, position: Int) =
    invoke(item, binding, position)
