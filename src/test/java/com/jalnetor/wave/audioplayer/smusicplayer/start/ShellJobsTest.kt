package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.main.MainFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.BillingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The main shell's jobs from the later start: drawer, remote config, consent, reminder, scan, rate, premium, settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {
    private val runner = StartRunner("shell")

    @After
    fun close() = runner.close()

    private fun tap(view: View) {
        view.performClick()
        runner.idle(1_000)
    }

    /** Draws a few frames, as the screen would: views that settle on draw (the drawer) move on. */
    private fun frames() = repeat(5) {
        val root = runner.current.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        runner.idle(300)
    }

    private fun mainHost(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** Opens the drawer with the menu button of the tab shown now. */
    private fun openDrawer(main: MainActivity): MainFragment {
        val host = mainHost(main)
        tap(host.fragments[host.binding.viewPager.currentItem].requireView().findViewById(R.id.ivButton))
        frames()
        return host
    }

    @Test
    fun drawerOpensAndEachRowStartsItsScreen() {
        val main = runner.laterStart() as MainActivity
        val host = openDrawer(main)
        assertTrue(host.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        runner.screenshot("drawer")
        val rows = host.binding.navView.getHeaderView(0).findViewById<RecyclerView>(R.id.rv_action_nav)
        listOf(BillingActivity::class, GetMoreThemeVisualizerActivity::class, ScanMusicActivity::class,
            AudioEffectActivity::class, ThemeSettingActivity::class, SettingActivity::class).forEachIndexed { row, screen ->
            rows.scrollToPosition(row)
            runner.idle()
            tap(rows.findViewHolderForAdapterPosition(row)!!.itemView)
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }
}
