package preset

/**
 * The preset saver's view model, under the package the editor screens import it from.
 */
typealias PresetViewModel = presets.PresetViewModel
