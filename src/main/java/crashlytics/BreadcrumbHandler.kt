package crashlytics

/** Takes breadcrumbs for the crash reporter [core]. */
class BreadcrumbHandler(val core: CrashlyticsReporter) {
    fun handleBreadcrumb(breadcrumb: String) {
        core.workers.common.submit(LogBreadcrumbTask(core, System.currentTimeMillis() - core.startTime, breadcrumb, 0))
    }
}
