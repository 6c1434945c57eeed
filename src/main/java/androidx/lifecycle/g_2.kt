package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/**
 * The lifecycle dispatch queue: runnables wait in [d] while the owner is paused and run in order
 * once it resumes or finishes; [a] runs what may run now.
 */
class g_2 {
    private var paused = true
    private var finished = false
    private var isDraining = false

    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    fun pause() {
        paused = true
    }

    fun resume() {
        if (!paused) return
        check(!finished) { "Cannot resume a finished dispatcher" }
        paused = false
        a()
    }

    fun finish() {
        finished = true
        a()
    }

    fun canRun(): Boolean = finished || !paused

    /** Runs the waiting runnables in order while the queue may run; a nested call does nothing. */
    fun a() {
        if (isDraining) return
        try {
            isDraining = true
            while (d.isNotEmpty()) {
                if (!canRun()) break
                d.poll()?.run()
            }
        } finally {
            isDraining = false
        }
    }
}
