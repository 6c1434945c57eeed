/*
 * Holds one value and pushes every new value to the callbacks registered for each GdxLifeCycle.
 * Lifecycles whose last state is DISPOSE or still null are skipped, and registering runs the
 * callback once right away with the current value.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle

class GdxLiveData<T> {

    private val lifecycleManager: MutableList<GdxLifeCycle> by lazy {
        mutableListOf()
    }

    private val callbackMap: HashMap<GdxLifeCycle, (T?) -> Unit> by lazy {
        HashMap()
    }

    var value: T? = null
        set(value) {
            field = value
            // call callback
            lifecycleManager.forEach {
                // A lifecycle that has had no callback yet has a null state, which is not in the
                // array, so it is skipped.
                if (ACCEPTED_STATE.contains(it.state)) {
                    callbackMap[it]?.invoke(value)
                }
            }
        }

    /**
     * Registering the same lifecycle twice adds it to the list twice, while the map keeps only the
     * newest callback, so that callback then runs twice per change.
     */
    fun observer(gdxLifeCycle: GdxLifeCycle, onDataChange: (T?) -> Unit) {
        lifecycleManager.add(gdxLifeCycle)
        onDataChange(value)
        // Stored after the first call, so a value set from inside that call does not reach this
        // callback.
        callbackMap[gdxLifeCycle] = onDataChange
    }

    fun observer(app: GdxLifeCycleApplication, onDataChange: (T?) -> Unit) {
        observer(app.lifecycle, onDataChange)
    }

    companion object {

        val ACCEPTED_STATE = arrayOf(
            GdxLifeCycleState.CREATE,
            GdxLifeCycleState.PAUSE,
            GdxLifeCycleState.RESUME,
            GdxLifeCycleState.RESIZE,
        )

    }
}
