package tasks

/** A Play services task of any result. */
typealias BackgroundTask = com.google.android.gms.tasks.Task<Any?>

/** Told once a [BackgroundTask] has finished (with a result, a failure or cancelled). */
typealias CompletionListener = com.google.android.gms.tasks.OnCompleteListener<Any?>
