package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds the argument bundles of the store's theme dialogs. */
object BundleBuilder {

    /** A bundle holding [pairs] (key to value; values of the types a Bundle takes). */
    @JvmStatic
    fun pair(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
