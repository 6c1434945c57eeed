package typefaces

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

/** Builds typefaces from fetched font files (app.task.TaskRunnable kind 19). */
object TypefaceBuilder {
    @JvmField
    val impl = Impl()

    class Impl {
        /** The typeface of [fonts] in [style] (Typeface.NORMAL = 0 ...), or null when it can't be built. */
        fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
