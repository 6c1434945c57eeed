/*
 * Builds a bold, theme-colored span over one range of an album name off the main thread, then puts
 * the styled text into the row's name view on the main thread.
 */
package app.album2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import app.core.ThemeManager
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAlbumListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Styles the matched part of the album name and shows it on the main thread.
class HighlightSearchTask (
    private val text:String,
    private val context: Context,
    private val start: Int,
    private val end:Int,
    private val binding: ItemAlbumListBinding
) {
    suspend fun run() {
        val spannable = SpannableString(text)
        // A null family keeps the typeface family and size -1 keeps the view's text size; one
        // empty state set makes the color apply in every view state.
        val textAppearanceSpan = TextAppearanceSpan(
            null,
            Typeface.BOLD,
            -1,
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(ThemeManager.getPrimaryBgColor(context))
            ), null
        )
        // The span covers start inclusive to end exclusive, so 1 and 3 on "Jazz" style "az".
        spannable.setSpan(textAppearanceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // withContext is cancellable, so a job cancelled by a rebind before the switch completes
        // never sets the text.
        withContext(Dispatchers.Main) {
            with(binding) {
                tvNameAlbum.text = spannable
            }
        }
    }
}
