package app.ui.hilt

/**
 * The base VisualizerSimpleEditorSheet names: the app's binding bottom sheet (createBinding,
 * onPrepare / onSetup / onInitViews hooks, shouldExpand, dismiss). The full player shows the
 * sheet as such a bottom sheet.
 */
typealias BaseViewBindingFragment<T> = app.ui.base.BindingBottomSheetFragment<T>
