package tasks

/** The producing side of a Play services task of any result. */
typealias TaskCompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
