package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.graphics.Color
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.badlogic.gdx.graphics.Color as GdxColor

/** The string read as HTML (legacy mode: each block on its own line). */
fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The string with its first letter in upper case. */
fun upperFirstCase(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** The file name of a path without its extension: "a/b/pack.atlas" gives "pack"; null when empty. */
fun String.getNameOfPathWithoutExt(): String? =
    substringAfterLast('/').substringBeforeLast('.').takeIf { it.isNotEmpty() }

/**
 * A colour as text that Color.parseColor reads back: "#RRGGBB" when opaque, "#AARRGGBB"
 * otherwise.
 */
fun Int.colorIntToHex(): String =
    if (Color.alpha(this) == 0xFF) String.format("#%06X", this and 0xFFFFFF)
    else String.format("#%08X", this)

@JvmName("colorIntToHexOf")
fun colorIntToHex(color: Int): String = color.colorIntToHex()

/** A libGDX colour in the same text form as [colorIntToHex]. */
fun GdxColor.toColorHex(): String = GdxColor.argb8888(this).colorIntToHex()

/**
 * A libGDX colour from "#RRGGBB" or "#AARRGGBB" text; libGDX's own "RRGGBBAA" form is read when
 * the text has no '#'. Text that is no colour gives white.
 */
fun String.toGDXColor(): GdxColor {
    val text = trim()
    return try {
        if (text.startsWith("#")) GdxColor().also { GdxColor.argb8888ToColor(it, Color.parseColor(text)) }
        else GdxColor.valueOf(text)
    } catch (e: RuntimeException) {
        GdxColor(GdxColor.WHITE)
    }
}

private fun formatDuration(millis: Long): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

private fun formatDurationMinutes(millis: Long): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
    return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}

/** "mm:ss", or "h:mm:ss" from one hour on. */
fun Int.getDurationDisplayFromMillis(): String = formatDuration(toLong())

fun Long.getDurationDisplayFromMillis(): String = formatDuration(this)

fun Float.getDurationDisplayFromMillis(): String = formatDuration(toLong())

/** "mm:ss" with the minutes counted on past the hour, e.g. "75:03". */
fun Int.getDurationDisplay2FromMillis(): String = formatDurationMinutes(toLong())

fun Long.getDurationDisplay2FromMillis(): String = formatDurationMinutes(this)

@JvmName("durationDisplay2Of")
fun getDurationDisplay2FromMillis(millis: Int): String = formatDurationMinutes(millis.toLong())

/**
 * Orders two duration texts of the forms above by the time they show: a longer text is the longer
 * time, and texts of one length compare character by character, so "9:00" comes before "10:00".
 */
fun compareDurationDisplays(a: String, b: String): Int =
    if (a.length != b.length) a.length.compareTo(b.length) else a.compareTo(b)
