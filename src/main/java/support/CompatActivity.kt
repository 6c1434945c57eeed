package support

/** The app-compat activity under the name that app.task.TaskRunnable (kind 14) uses. */
typealias CompatActivity = androidx.appcompat.app.AppCompatActivity
