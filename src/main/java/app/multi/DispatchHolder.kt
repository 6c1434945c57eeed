package app.multi

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import tasks.TaskResult

/**
 * The client that fetches the app-set id. Play services measurement is not on the class path, so a
 * fetch fails with the "API unavailable" status (17).
 */
class DispatchHolder {
    fun fetchAppSetId(): TaskResult = TaskResult().apply {
        setException(ApiException(Status(17, "The app set ID API is not available on this device.")))
    }
}
