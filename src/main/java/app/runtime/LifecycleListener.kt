package app.runtime

/** Glide's listener for the start, stop and destroy of the lifecycle a request follows. */
typealias LifecycleListener = com.bumptech.glide.manager.LifecycleListener
