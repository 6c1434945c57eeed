package app.runtime

/** A lifecycle that [LifecycleListener]s are added to ([startListener]) and removed from ([attachListener]). */
interface RuntimeListener {
    fun startListener(listener: LifecycleListener)

    fun attachListener(listener: LifecycleListener)
}
