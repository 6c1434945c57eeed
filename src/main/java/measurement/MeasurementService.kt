package measurement

/** The app-side measurement service: its app id (null until known) and its log. */
class MeasurementService(var appId: String?) {
    val log: MeasurementLog = MeasurementLog()

    companion object {
        /** Fails when a component of the service is used before it was made. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
