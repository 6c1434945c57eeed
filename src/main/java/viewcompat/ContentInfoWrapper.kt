package viewcompat

import androidx.core.view.ContentInfoCompat
import compat.ContentInfoCompatImpl

/** Content handed to a view (paste, drop, keyboard image), built from a platform ContentInfo. */
class ContentInfoWrapper(@JvmField val compat: ContentInfoCompatImpl) {

    fun toContentInfoCompat(): ContentInfoCompat = compat.toContentInfoCompat()

    override fun toString(): String = compat.toString()
}
