package prop

/** One row of the visualizer option list ([picker.OptionPickerAdapter] holds ModelSelector items). */
typealias PropOption = app.visualizer3.ModelSelector
