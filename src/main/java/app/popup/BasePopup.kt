package app.popup

/** A picker list of the visualizer editor whose taps go to its changeListener (item, position). */
typealias BasePopup = app.ui.base2.BaseListAdapter
