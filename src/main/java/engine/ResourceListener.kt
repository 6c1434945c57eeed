package engine

/** Told when a loaded resource is no longer used, so it can go back to the cache. */
interface ResourceListener {
    fun onResourceReleased(key: Any, resource: Any?)
}
