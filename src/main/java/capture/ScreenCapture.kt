package capture

/**
 * The frame capture's log owner: errors are logged with logger as their source.
 */
object ScreenCapture {
    val logger: ScreenCapture get() = this
}
