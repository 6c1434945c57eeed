/*
 * Picks colour theme 10 on the theme screen, starts the app again and opens the first drawer row,
 * which must launch the billing screen; it then screenshots that screen and checks each shown,
 * non-empty text against those pixels.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ThemeManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.BillingActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** In light colour theme 10 the Premium screen's words read on its dark picture. */
class PremiumWordsTest : ThemeJobs() {
    @Test
    fun itsWordsReadOnItsPicture() {
        // The tile is found by theme id, so the test stays on theme 10 wherever it sits in
        // ThemeManager.themes.
        tapTile(openTheme().binding.rcvColor, ThemeManager.themes.indexOfFirst { it.id == 10 })
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 0)
        assertTrue(runner.followStartedActivity())
        val premium = runner.current as BillingActivity
        runner.settle(1_000)
        val shown = BitmapFactory.decodeFile(runner.screenshot("premium").path)
        fun words(v: View): List<TextView> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOfNotNull(v.takeIf { it.text.isNotEmpty() })
            v is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
            else -> emptyList()
        }
        val all = words(premium.binding.root)
        // At least six words are needed, so a screen with nothing laid out can't pass by having
        // nothing to check.
        assertTrue(all.joinToString { it.text }, all.size >= 6)
        // Each word whose ratio is under 4.5 is listed as text: ratio in the failure message.
        val low = all.mapNotNull { w -> ratio(w, w.currentTextColor, shown).takeIf { it < 4.5 }?.let { "${w.text}: $it" } }
        assertTrue(low.joinToString("\n"), low.isEmpty())
    }
}
