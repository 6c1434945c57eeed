package support

import android.content.Context
import android.util.TypedValue

/** Unit conversion for custom views. */
object DimensionUtils {

    /** Pixels for [dp] density-independent pixels on the context's display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
