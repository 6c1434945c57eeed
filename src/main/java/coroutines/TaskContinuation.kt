package coroutines

/** The suspended caller that a finished task resumes (or cancels). */
typealias TaskContinuation = kotlinx.coroutines.CancellableContinuation<Any?>
