package app.visualizerpreset

/** The visualizer theme picker (its pages' buttons go through app.ui2.ActionDispatcher kind 20). */
typealias VisualizerPresetDialog = theme.selector.ThemeSelectorDialog
