package picker

/**
 * The visualizer option list (CallbackDispatcher kind 26, built from ItemClickAction): its
 * `selected` item is the option the row lookup compares against.
 */
typealias OptionPickerAdapter = app.ui.adapter2.VisualizerSelectAdapter
