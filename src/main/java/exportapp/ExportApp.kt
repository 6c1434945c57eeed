package exportapp

/**
 * The visualizer an export draws: a running libGDX visualizer app whose layers are drawn once
 * more, off screen, for the exported picture.
 */
typealias ExportApp = visualizer3.GdxApp
