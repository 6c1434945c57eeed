package app.di

/**
 * The activity component (app.res.DependencyProvider) as the visualizer editor's views reach it
 * through EntryPoints.get(activity, ...).
 */
typealias EntryPoint = app.di.hilt.ActivityComponentEntryPoint
