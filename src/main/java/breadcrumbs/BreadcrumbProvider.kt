package breadcrumbs

import crashlytics.BreadcrumbHandler

/** A source of breadcrumbs: it keeps the handler it is given and feeds it from then on. */
interface BreadcrumbProvider {
    fun onResult(handler: BreadcrumbHandler)
}
