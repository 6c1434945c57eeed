package presets

/** The multi-kind listener of app.util2 under the name the component graph uses. */
typealias PresetListener = app.util2.PresetListener
