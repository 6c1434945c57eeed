package util

/**
 * The idle thread PercentUtil.dynamiteClassLoader keeps in the "dynamiteLoader" group: it only
 * holds a context class loader, so it waits until it is interrupted.
 */
class DynamiteThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            try {
                while (true) {
                    (this as Object).wait()
                }
            } catch (e: InterruptedException) {
                // Interrupted: the thread ends.
            }
        }
    }
}
