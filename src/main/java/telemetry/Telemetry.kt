package telemetry

import android.os.IBinder
import android.os.IInterface

/** The binder interface of the telemetry logging service, named by its [descriptor]. */
class LoggingService(val remote: IBinder, val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote
}

/** A client of the telemetry logging service; [service] is set once it is connected. */
class LoggingClient {
    @Volatile
    var service: IInterface? = null
}
