package w4

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds fragment arguments from key-value pairs. */
object BundleBuilder {
    /** A Bundle holding [pairs] (values of the types Bundle takes: Parcelable, Serializable, Int ...). */
    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
