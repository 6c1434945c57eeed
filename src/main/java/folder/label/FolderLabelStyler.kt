/*
 * Bolds and tints one range of a folder name in the primary background theme color, then shows the
 * result in the folder item's name view on the main thread.
 */
package folder.label

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.ThemeManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemFolderBinding

class FolderLabelStyler(
    private val text: String,
    private val context: Context,
    private val startIndex: Int,
    private val endIndex: Int,
    private val binding: ItemFolderBinding
) {

    suspend fun style() {
        val spannable = SpannableString(text)
        // An empty state array matches every view state, so the single theme color applies whether
        // the view is pressed, selected or idle.
        val colors = ColorStateList(
            arrayOf<IntArray>(intArrayOf()),
            intArrayOf(ThemeManager.getPrimaryBgColor(context))
        )

        // Size -1 keeps the view's own text size; the range is end-exclusive and must lie inside
        // text with start not after end, or setSpan throws.
        spannable.setSpan(
            TextAppearanceSpan(null, Typeface.BOLD, -1, colors, null),
            startIndex, // Bắt đầu của chuỗi cần style
            endIndex, // Kết thúc của chuỗi cần style
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Only the view assignment needs the main thread; the span is built on whatever dispatcher
        // called style.
        withContext(Dispatchers.Main) {
            binding.tvNameFolder.text = spannable
        }
    }
}
