/*
 * Highlights one range of a song name in bold with the theme's primary background color, then sets
 * the styled text on the row's name view, switching to the main thread only for that last step.
 */
package app.songlist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import app.core.ThemeManager
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSongBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shows the song name with the matched part in bold and the theme color
suspend fun applySearchHighlight(
    fullName: String,
    start: Int,
    end: Int,
    binding: ItemSongBinding,
    context: Context
) {
    val spannable = SpannableString(fullName)

    val states = arrayOf(
        intArrayOf()
    )
    val colors = intArrayOf(ThemeManager.getPrimaryBgColor(context))
    val colorStateList = ColorStateList(states, colors)

    // A text size of -1 leaves the size unchanged, so only the weight and color of the range
    // change.
    val span =
        TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null)

    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    withContext(Dispatchers.Main) {
        binding.tvNameSong.text = spannable
    }
}
