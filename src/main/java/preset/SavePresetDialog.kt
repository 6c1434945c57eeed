package preset

/** The dialog that saves the edited visualizer as a preset. */
typealias SavePresetDialog = presets.SavePresetDialogFragment
