package app.di.executors

/** Hilt's entry point lookup (EntryPoints.get(component, EntryPoint::class.java)). */
typealias EntryPoints = dagger.hilt.EntryPoints
