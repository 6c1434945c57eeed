package viewcompat

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap

/** View state kept per view: the property animator of each animated view. */
object ViewCompatHelper {

    @JvmField
    val viewMap = WeakHashMap<View, ViewPropertyAnimatorCompat>()
}
