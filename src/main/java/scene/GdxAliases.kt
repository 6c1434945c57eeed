package scene

/** The libGDX visualizer application under the name app.sidesheet.TaskRunnable imports. */
typealias GdxApp = visualizer3.GdxApp
