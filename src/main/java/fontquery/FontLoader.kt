package fontquery

/** A font request's callback (a typeface loaded, or the reason it failed). */
typealias FontLoader = androidx.core.content.res.ResourcesCompat.FontCallback
