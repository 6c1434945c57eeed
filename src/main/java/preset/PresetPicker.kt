package preset

/**
 * The visualizer preset picker (pages of presets) whose item taps MultiActionFunction routes:
 * a preset to onCurrentPresetClick, the add-new item to onEditClick.
 */
typealias PresetPicker = app.visualizer2.ThemePagerAdapter
