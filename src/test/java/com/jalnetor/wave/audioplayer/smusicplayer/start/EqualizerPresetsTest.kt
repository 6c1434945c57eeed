package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.content.ContentValues
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioEffectManager
import app.audiosettings.AudioEffect3dFragment
import app.audiosettings.EqualizerFragment
import app.core.ThemeManager
import app.prineno.PrineNoDatabase
import app.ui5.PresetSaveDialog
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The equalizer's preset list (a finger on the header's name opens it). */
class EqualizerPresetsTest : ThemeJobs() {
    /** Android's part: the player's service, which holds the effect in use (the selected preset). */
    @Before
    fun player() { runner.serveMusicService() }

    private val screen get() = runner.current as AudioEffectActivity

    private inline fun <reified T : Fragment> page(): T = screen.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The equalizer from [main]'s drawer. */
    private fun openEqualizer(main: MainActivity) {
        runner.tapDrawerRow(main, 3)
        assertTrue(runner.followStartedActivity())
        runner.settle(1_000) // the presets load
    }

    /** The equalizer from [main]'s drawer, its preset list opened by a finger on the header's name: the list. */
    private fun openPresets(main: MainActivity): RecyclerView {
        openEqualizer(main)
        runner.tapOnScreen(screen.binding.tvHeader)
        assertTrue(screen.binding.powerSpinner.isShowing)
        return screen.binding.powerSpinner.getSpinnerRecyclerView()
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name) }

    /** Default presets show no delete, 3D presets their mark; a finger on a saved preset's delete takes it from the list and its storage. */
    @Test
    fun aSavedPresetsDeleteRemovesItAndDefaultsShowNone() {
        // a preset saved in an earlier session
        val storage = PrineNoDatabase.getInstance(app)
        storage.writableDatabase.insert(storage.tableName, null, ContentValues().apply { put("name", "Vesper Kiln") })
        val list = openPresets(runner.laterStart() as MainActivity)
        val (saved, defaults) = names(list).partition { it.text.toString() == "Vesper Kiln" }
        assertTrue(defaults.isNotEmpty())
        for (name in defaults) assertFalse("${name.text} shows delete", (name.parent as View).findViewById<View>(R.id.img_delete).isShown)
        // The 3D mark shows on a preset with 3D (loudness) on, and on no other
        fun mark(title: String) = (names(list).single { it.text == title }.parent as View).findViewById<View>(R.id.img_3d)
        assertTrue(mark("Pure 3D").isShown && mark("Pure 3D").width > 0)
        assertFalse(mark("Original").isShown)
        runner.tapOnScreen((saved.single().parent as View).findViewById(R.id.btn_delete))
        runner.settle(1_000)
        names(list).map { it.text.toString() }.let { assertTrue("$it", it.isNotEmpty() && "Vesper Kiln" !in it) }
        storage.readableDatabase.rawQuery("SELECT id FROM ${storage.tableName} WHERE name = 'Vesper Kiln'", null).use { assertEquals(0, it.count) }
    }

    /** In the default theme, colour 12 and picture 1014 the list draws its own ground, on which each name reads; the selected one stands apart. */
    @Test
    fun theListHasItsGroundAndItsNamesRead() {
        val low = ArrayList<String>()
        for ((id, colour) in listOf(1013 to null, 12 to true, 1014 to false)) {
            if (colour != null) {
                val screen = openTheme()
                if (colour) tapTile(screen.binding.rcvColor, ThemeManager.themes.indexOfFirst { it.id == id })
                else tapTile(screen.binding.rcvPicture, ThemeManager.selectableThemes.indexOfFirst { it.id == id })
            }
            // a later start in that theme
            val list = openPresets(runner.laterStart() as MainActivity)
            val shown = BitmapFactory.decodeFile(runner.screenshot("list-$id", list.rootView).path)
            val (selected, others) = names(list).filter { fullyShown(it) }.partition { it.text == screen.binding.tvHeader.text }
            for (name in selected + others) {
                val ground = ground(name, shown)
                val ratio = ratio(name, name.currentTextColor, shown)
                if (Color.alpha(ground) != 255 || ratio < 4.5) low += "$id ${name.text}: ${Integer.toHexString(name.currentTextColor)} on ${Integer.toHexString(ground)} $ratio"
            }
            // the selected row stands apart from each other row, by its ground or its name, as the default theme's names did (2.68:1)
            for (other in others) {
                val apart = maxOf(contrast(ground(selected.single(), shown), ground(other, shown)), contrast(selected.single().currentTextColor, other.currentTextColor))
                if (apart < 2.68) low += "$id ${other.text} is $apart from the selected ${selected.single().text}"
            }
        }
        assertTrue(low.joinToString("\n"), low.isEmpty())
    }

    /** A finger on [title] in the preset list (opened by a finger on the header's name when it is closed). */
    private fun pick(title: String) {
        if (!screen.binding.powerSpinner.isShowing) runner.tapOnScreen(screen.binding.tvHeader)
        runner.tapOnScreen(names(screen.binding.powerSpinner.getSpinnerRecyclerView()).single { it.text == title })
        runner.settle(1_000)
    }

    /** After two presets with the equalizer on are picked, one tap on its switch turns the equalizer off. */
    @Test
    fun oneTapOnTheEqualizerSwitchAfterPresetsTurnsItOff() {
        openEqualizer(runner.laterStart() as MainActivity)
        pick("Strong Bass")
        pick("Normal Bass")
        assertTrue(AudioEffectManager.equalizerEnabled)
        runner.tapOnScreen(page<EqualizerFragment>().binding!!.equalizerSwitch)
        runner.screenshot("switched-off")
        assertFalse(AudioEffectManager.equalizerEnabled)
        assertFalse(EffectStatsTracker.getInstance(app).preferences.getBoolean("equalizer", true))
    }

    /** Presets saved on the screen show the 3D mark exactly when saved with 3D on. */
    @Test
    fun aSavedPresetShowsThe3dMarkWhenSavedWith3dOn() {
        openEqualizer(runner.laterStart() as MainActivity) // Normal Bass: equalizer on, 3D off
        fun tab(page: Int) {
            runner.tapOnScreen(screen.binding.viewPagerTab.getTabAt(page))
            runner.frames() // the pages slide and lay out
        }
        fun switch(page: Int) = runner.tapOnScreen(if (page == 0) page<EqualizerFragment>().binding!!.equalizerSwitch else page<AudioEffect3dFragment>().binding.environmentSwitch)
        fun save(name: String) {
            runner.tapOnScreen(screen.binding.btnSave)
            val dialog = page<PresetSaveDialog>()
            dialog.binding.edtName.setText(name)
            runner.tapOnScreen(dialog.binding.btnSave)
            runner.settle(1_000)
        }
        switch(0)
        tab(2)
        switch(2)
        save("Birch Halo") // 3D on, equalizer off
        switch(2)
        tab(0)
        switch(0)
        save("Pumice Reed") // 3D off, equalizer on
        runner.tapOnScreen(screen.binding.tvHeader)
        runner.screenshot("saved", screen.binding.powerSpinner.getSpinnerRecyclerView().rootView)
        val rows = names(screen.binding.powerSpinner.getSpinnerRecyclerView()).associate { it.text.toString() to (it.parent as View).findViewById<View>(R.id.img_3d).isShown }
        assertEquals(true, rows["Birch Halo"])
        assertEquals(false, rows["Pumice Reed"])
    }
}
