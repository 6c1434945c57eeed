package picker

/**
 * The layer list of the visualizer editor (CallbackDispatcher kind 23): a layer row is marked when
 * one of its models is the adapter's `selectedModel`.
 */
typealias ModelPickerAdapter = app.ui.adapter2.LayerAdapter
