package webfeature

/**
 * A WebView feature the support glue may offer. Without the androidx.webkit glue on the class path
 * no feature is reported as supported, so callers take their plain path.
 */
class WebFeature(val name: String) {
    fun isSupported(): Boolean = false
}
