package crashlytics

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The crash reporter's background worker: log writes run on it one after another. */
class CrashlyticsWorkers {
    val common: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "Crashlytics Common").apply { isDaemon = true }
    }
}
