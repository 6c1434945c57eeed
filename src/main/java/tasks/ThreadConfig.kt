package tasks

import android.os.StrictMode

/** How a worker thread is set up before it runs: its priority and, if any, its StrictMode policy. */
class ThreadConfig(
    @JvmField val priority: Int,
    @JvmField val threadPolicy: StrictMode.ThreadPolicy?
)
