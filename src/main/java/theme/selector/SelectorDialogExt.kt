package theme.selector

import visualizer2.VisualizerViewModel

/** The selector dialog's own preset view model (its viewModel), as its listeners call it. */
internal fun ThemeSelectorDialog.getViewModel(): VisualizerViewModel = viewModel
