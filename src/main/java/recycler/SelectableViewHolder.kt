package recycler

/** The row holder of [SelectableAdapter] (it builds SelectorViewHolder for its shape rows). */
typealias SelectableViewHolder = app.ui.adapter.SelectorViewHolder
