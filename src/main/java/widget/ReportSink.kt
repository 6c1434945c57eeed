package widget

import android.view.View
import androidx.core.view.WindowInsetsCompat
import padding.PaddingState

/** Told the window insets of [View] along with the padding it had before any inset was applied. */
interface ReportSink {
    fun applyWindowInsetsPadding(view: View, insets: WindowInsetsCompat, padding: PaddingState): WindowInsetsCompat
}
