package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.ThemeManager
import app.rate.RateAppFragment
import app.ui4.SelectImageDialog
import app.ui4.QuitEditImageDialog
import app.songs.SongsFragment
import app.album.AlbumFragment
import app.ui.artist.ArtistFragment
import app.ui11.FoldersFragment
import app.ui2.FolderDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import app.home.HomeFragment
import androidx.core.view.GravityCompat
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import edit.theme.ui.EditPictureThemeFragment
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ViewIds
import app.theme.textColor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Calls [record] with each main screen made (a theme change rebuilds it). */
fun Application.onMainCreated(record: (MainActivity) -> Unit) = registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(a: Activity, b: Bundle?) { if (a is MainActivity) record(a) }
    override fun onActivityStarted(a: Activity) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
    override fun onActivityDestroyed(a: Activity) {}
})

/** The Theme screen (job 40) from the drawer, with the main screen that the test started. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ThemeJobs {
    protected val runner = StartRunner(javaClass.simpleName)
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected val prefs = app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    /** The main screen made last (a theme change rebuilds it). */
    protected var main: MainActivity? = null

    @Before
    fun clockOn() {
        runner.clockPastLastTest()
        app.onMainCreated { main = it }
    }

    @After
    fun close() = runner.close()

    protected inline fun <reified T : Fragment> shown(): List<T> =
        (runner.current as ThemeSettingActivity).supportFragmentManager.fragments.filterIsInstance<T>()

    /** Taps tile [pos] of [list], scrolled into view. */
    protected fun tapTile(list: RecyclerView, pos: Int) {
        list.scrollToPosition(pos)
        runner.frames()
        runner.tap(list.findViewHolderForAdapterPosition(pos)!!.itemView)
        runner.settle(1_000)
    }

    /** The Theme screen, opened from the drawer of a later start. */
    protected fun openTheme(): ThemeSettingActivity {
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 4)
        assertTrue(runner.followStartedActivity())
        return runner.current as ThemeSettingActivity
    }

    /** A red photo picked as a custom picture theme and cropped: the editor shows it. */
    protected fun openEditor(screen: ThemeSettingActivity): EditPictureThemeFragment {
        tapTile(screen.binding.rcvPicture, 0)
        runner.settle(2_000)
        val images = shown<SelectImageDialog>().single().binding.rvImage
        @Suppress("UNCHECKED_CAST") val adapter = images.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        runner.tap(adapter.createViewHolder(images, 0).also { adapter.bindViewHolder(it, 0) }.itemView.findViewById(R.id.iv_change_cover))
        runner.followStartedActivityForResult()
        runner.settle(2_000)
        runner.screenshot("editor")
        return shown<EditPictureThemeFragment>().single()
    }

    /** The screen [shown] beside [view]: its end, [dy] below its top, where nothing is drawn. */
    protected fun ground(view: View, shown: android.graphics.Bitmap, dy: Int = 1): Int {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return shown.getPixel(at[0] + view.width - 2, at[1] + dy)
    }

    /** The contrast of [colour] (with its alpha, over the ground) with the screen [shown] beside [view]. */
    protected fun ratio(view: View, colour: Int, shown: android.graphics.Bitmap, dy: Int = 1): Double =
        ground(view, shown, dy).let { contrast(androidx.core.graphics.ColorUtils.compositeColors(colour, it), it) }

    /** A red photo in MediaStore, readable; the store, for more of the device's files. */
    protected fun photo() = MediaStoreHost.install().also {
        it.addImage(File(app.filesDir, "sd"), 1, "photo.png", MediaStoreHost.solidPng(Color.RED, 90, 160))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }
}

/** A colour, a picture and a custom photo become the app's theme. */
class ThemeJobsTest : ThemeJobs() {
    @Test
    fun aColourAPictureAndACustomPhotoBecomeTheTheme() {
        photo()
        val screen = openTheme()
        runner.screenshot("theme")

        // A colour: stored, shown chosen, and the rate prompt asks; Later puts it off.
        tapTile(screen.binding.rcvColor, 1)
        assertEquals(ThemeManager.themes[1].id, prefs.getInt("selected_theme_app", 0))
        assertEquals(ThemeManager.themes[1].id, screen.adapterColor.selection)
        val rate = shown<RateAppFragment>().single()
        runner.screenshot("rate", rate.dialog!!.window!!.decorView)
        runner.tap(rate.getBinding().tvLater)

        // A picture: stored and shown chosen; the prompt waits.
        tapTile(screen.binding.rcvPicture, 3)
        assertEquals(ThemeManager.selectableThemes[3].id, prefs.getInt("selected_theme_app", 0))
        assertEquals(ThemeManager.selectableThemes[3].id, screen.adapterPicture.selectedId)
        assertTrue(shown<RateAppFragment>().isEmpty())
        runner.screenshot("picture")

        // A custom photo: picked, cropped, edited, saved as a picture theme of its own and applied.
        // blurred, as a user may (Done blurs the template image and saves it)
        openEditor(screen).binding.seekBlur.progress = 10
        runner.tap(shown<EditPictureThemeFragment>().single().binding.btnDone)
        runner.settle(3_000)
        val saved = File(app.filesDir, "ImageTheme").listFiles()!!.single()
        assertTrue(prefs.getString("theme_custom_string", "")!!.contains(saved.name))
        assertEquals(ThemeManager.selectableThemes[1].id, prefs.getInt("selected_theme_app", 0))
        assertEquals(saved.path, ThemeManager.selectableThemes[1].localPath)
        val window = (screen.window.decorView.background as BitmapDrawable).bitmap
        val pixel = window.getPixel(window.width / 2, window.height / 2)
        assertTrue("the window shows the photo", Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60)
        runner.screenshot("custom")
        // The editor is gone, and so is its back handler: the toolbar's Back closes the Theme screen.
        runner.tap(screen.binding.btnBack)
        assertTrue(screen.isFinishing)
    }

    /** The Songs, Albums and Artists tabs show their toolbar buttons (menu, search), tinted in the theme's icon colour. */
    @Test
    fun theLibraryTabsShowTheirToolbarButtons() {
        val main = runner.laterStart() as MainActivity
        for ((tab, page) in listOf(ViewIds.bottom_songs to 1, ViewIds.bottom_album to 2, ViewIds.bottom_artist to 3)) {
            runner.tap(main.binding.bottomNavigation.findViewById(tab))
            runner.settle(1_000)
            val name = runner.mainHost(main).fragments[page].javaClass.simpleName
            val buttons = listOf(R.id.ivButton, R.id.ivButton2).map { runner.mainHost(main).fragments[page].requireView().findViewById<ImageView>(it) }
            runner.screenshot(name)
            for (button in buttons) {
                assertEquals(View.VISIBLE, button.visibility)
                assertTrue("$name: ${button.contentDescription} shows", Color.alpha(button.imageTintList!!.defaultColor) == 255)
            }
        }
    }

    /** A colour chosen on the Theme screen: its words and the main screen (rebuilt) take the new theme's text colour. */
    @Test
    fun aNewThemeRecolorsTheWords() {
        val screen = openTheme()
        val first = main
        tapTile(screen.binding.rcvColor, 4) // light lilac, dark words
        val ink = ThemeManager.themes[4].textColor
        runner.screenshot("light")
        // and the guide line (Tap a theme to use it)
        for (words in listOf(screen.binding.tvHeader, screen.binding.tvColor, screen.binding.tvPicture, screen.binding.tvGuide))
            assertEquals("the Theme screen's ${words.text}", ink, words.currentTextColor)
        assertTrue("main was rebuilt", first!!.isDestroyed && main !== first)
        runner.screenshot("main", main!!.window.decorView)
        val titles = ArrayList<View>().also { main!!.window.decorView.findViewsWithText(it, app.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT) }
        // the title on the screen (Home's); the other tabs' bars on bg_blur keep light words
        assertTrue(titles.any { fullyShown(it) })
        for (title in titles.filter { fullyShown(it) }) assertEquals("main's ${(title as TextView).text}", ink, title.currentTextColor)
    }

    /** The Theme screen's Add button opens the image picker for a new picture theme. */
    @Test
    fun addOpensTheImagePicker() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        runner.tap(openTheme().binding.btnAdd)
        runner.settle(1_000)
        runner.screenshot("add", shown<SelectImageDialog>().single().dialog!!.window!!.decorView)
    }

}

/** Back from the Theme screen after a theme change: main (rebuilt) shows its tabs with the navigation and the mini player. */
class ThemeBackToMainTest : ThemeJobs() {
    @Test
    fun mainShowsWhatItShowedBefore() {
        val first = runner.laterStart() as MainActivity
        val bars = { m: MainActivity -> listOf(m.binding.bottomNavigation, m.binding.mediaPlayer.root).map { it.visibility } }
        val before = bars(first)
        runner.tapDrawerRow(first, 4)
        assertTrue(runner.followStartedActivity())
        tapTile((runner.current as ThemeSettingActivity).binding.rcvColor, 4)
        runner.tap((runner.current as ThemeSettingActivity).binding.btnBack)
        runner.screenshot("main", main!!.window.decorView)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), before)
        assertEquals(before, bars(main!!))
        assertEquals("the drawer as drawn", runner.mainHost(main!!).binding.drawerLayout.isDrawerOpen(GravityCompat.START), main!!.drawerIsOpen)
    }
}

/** The custom photo editor's back asks whether to quit, and after Quit the next back closes the Theme screen. */
class ThemeEditorQuitTest : ThemeJobs() {
    @Test
    fun backAsksAndQuitThenBackCloses() {
        photo()
        val screen = openTheme()
        val editor = openEditor(screen)
        screen.onBackPressedDispatcher.onBackPressed()
        runner.idle(1_000)
        val quit = editor.childFragmentManager.fragments.filterIsInstance<QuitEditImageDialog>().single()
        runner.screenshot("quit", quit.dialog!!.window!!.decorView)
        for (words in listOf(quit.binding.tvLabel, quit.binding.tvDescription)) assertTrue(words.isShown && words.text.isNotEmpty())
        runner.tap(quit.binding.btnQuit)
        assertTrue(shown<EditPictureThemeFragment>().isEmpty())
        runner.tap(screen.binding.btnBack)
        assertTrue(screen.isFinishing)
    }
}

/** The photo editor's Opacity and Blur labels follow a finger's drag of their bars. */
class ThemeEditorPercentTest : ThemeJobs() {
    @Test
    fun theLabelsFollowTheBars() {
        photo()
        val editor = openEditor(openTheme()).binding
        for ((bar, label) in listOf(editor.seekOpacity to editor.tvOpacityPercent, editor.seekBlur to editor.tvBlurPercent)) {
            runner.drag(bar, 0f, dx = bar.width * 0.3f)
            assertTrue("${bar.progress}", bar.progress > 0)
            assertEquals("${bar.progress}%", label.text.toString())
        }
    }
}

/** A song row that loses the playing mark takes the row's colours again. */
class ThemePlayingRowColoursTest : LibraryJobs() {
    @Test
    fun theRowLosesItsBlueWords() {
        tab(ViewIds.bottom_songs)
        val songs = shown<SongsFragment>().binding.rvSongs
        @Suppress("UNCHECKED_CAST") val adapter = songs.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val held = adapter.createViewHolder(songs, adapter.getItemViewType(2)).also { adapter.bindViewHolder(it, 2) }
        click(row(songs, 2))
        adapter.bindViewHolder(held, 2) // marked
        click(row(songs, 0))
        adapter.bindViewHolder(held, 2) // the same row, no longer playing
        runner.screenshot("songs-next")
        val fresh = row(songs, 2)
        for (id in listOf(R.id.tv_name_song, R.id.tv_name_artist))
            assertEquals(fresh.findViewById<TextView>(id).currentTextColor, held.itemView.findViewById<TextView>(id).currentTextColor)
    }
}

/** Picture theme 1004: "Grant permission" (Home tab), the Songs tab's title and its Store and Search buttons read on the theme's picture. */
class ThemePicture4ReadableTest : ThemeJobs() {
    /** Asserts that [colour] on the picture beside [view] (its top end corner, where nothing is drawn) reads at [least]:1. */
    private fun reads(view: View, colour: Int, least: Double, shot: String) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val behind = android.graphics.BitmapFactory.decodeFile(runner.screenshot(shot, main!!.window.decorView).path)
            .getPixel(at[0] + view.width - 2, at[1] + 1)
        val ratio = contrast(colour, behind)
        assertTrue("${view.contentDescription ?: (view as TextView).text}: $ratio", view.isShown && ratio >= least)
    }

    /** The view of main's tab [T] (main is rebuilt). */
    private inline fun <reified T : Fragment> page() = runner.mainHost(main!!).childFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    @Test
    fun itsWordsAndButtonsRead() {
        val screen = openTheme()
        tapTile(screen.binding.rcvPicture, ThemeManager.selectableThemes.indexOfFirst { it.id == 1004 })
        runner.tap(screen.binding.btnBack)
        page<HomeFragment>().findViewById<TextView>(R.id.btn_allow).let { reads(it, it.currentTextColor, 4.5, "home") }
        runner.tap(main!!.binding.bottomNavigation.findViewById(ViewIds.bottom_songs))
        val songs = page<SongsFragment>()
        songs.findViewById<TextView>(R.id.tv_title).let { reads(it, it.currentTextColor, 4.5, "songs") }
        for (id in listOf(R.id.ivButton1, R.id.ivButton2)) songs.findViewById<ImageView>(id).let { reads(it, it.imageTintList!!.defaultColor, 3.0, "songs") }
    }
}

/**
 * Light themes: the Songs, Albums, Artists and Folders tabs' bar and sort row, the Albums grid's tile, the folder detail's
 * sort row and the Settings and Feedback bars read on what they draw on (the bar's colour over the theme's ground);
 * picture 1014's "Change picture" and "Crop" read in the photo editor.
 */
class ThemeBarsReadableTest : ThemeJobs() {
    /** The contrast of [icon] as [shown] draws it (a quarter down its picture) with the ground just above its picture. */
    private fun shows(icon: ImageView, shown: android.graphics.Bitmap): Double {
        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        val (x, top) = at[0] + icon.width / 2 to at[1] + icon.paddingTop
        return contrast(shown.getPixel(x, top + (icon.height - icon.paddingTop - icon.paddingBottom) / 4), shown.getPixel(x, top - 2))
    }

    /**
     * Adds to [low] the words of the bars [bars] under 4.5:1 and their shown icons under 3:1, on [root] as drawn now;
     * of [plain], a row on the theme's own ground (no bar), the words.
     */
    private fun check(low: MutableList<String>, place: String, root: View, vararg bars: View, plain: View? = null) {
        val shown = drawn(root)
        for (bar in listOfNotNull(*bars, plain)) {
            val w = bar.findViewById<TextView>(R.id.tv_title)
            ratio(w, w.currentTextColor, shown).let { if (!w.isShown || it < 4.5) low += "$place ${w.text}: $it" }
            if (bar !== plain) for (b in listOf(R.id.ivButton, R.id.ivButton1, R.id.ivButton2, R.id.ivFilter).mapNotNull { bar.findViewById<ImageView>(it) }.filter { it.isShown })
                shows(b, shown).let { if (it < 3.0) low += "$place ${b.contentDescription ?: "sort"}: $it" }
        }
    }

    @Test
    fun theBarsTheTilesAndTheEditorButtonsRead() {
        val sd = File(app.filesDir, "sd")
        photo().apply { addSong(sd, 1, "Alpha", "First", 1, "Ann", 1); addSong(sd, 2, "Bravo", "First", 1, "Ann", 1) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val low = ArrayList<String>()
        for ((id, colour) in listOf(12 to true, 1005 to false, 1008 to false)) {
            val screen = openTheme()
            if (colour) tapTile(screen.binding.rcvColor, ThemeManager.themes.indexOfFirst { it.id == id })
            else tapTile(screen.binding.rcvPicture, ThemeManager.selectableThemes.indexOfFirst { it.id == id })
            runner.tap(screen.binding.btnBack)
            for ((tab, kind) in listOf(ViewIds.bottom_songs to SongsFragment::class.java, ViewIds.bottom_album to AlbumFragment::class.java,
                    ViewIds.bottom_artist to ArtistFragment::class.java, ViewIds.bottom_folder to FoldersFragment::class.java)) {
                // a click: a second finger tap on the navigation came up as a long press here (the clock moved 0.8 s under it)
                runner.tap(main!!.binding.bottomNavigation.findViewById(tab))
                runner.settle(1_000)
                val page = runner.mainHost(main!!).childFragmentManager.fragments.filterIsInstance(kind).single().requireView()
                if (id == 12 && tab == ViewIds.bottom_songs) runner.screenshot("songs-light", main!!.window.decorView)
                val (bar, sort) = page.findViewById<View>(R.id.toolbar) to page.findViewById<View>(R.id.filter)
                // the Artists tab's sort row has no bar
                if (kind == ArtistFragment::class.java) check(low, "$id Artists", main!!.window.decorView, bar, plain = sort)
                else check(low, "$id ${kind.simpleName}", main!!.window.decorView, bar, sort)
                if (tab == ViewIds.bottom_album) {
                    // the first album's tile: its song count on the dark badge, its More button on the (default) cover
                    if (id == 12) runner.screenshot("albums-light", main!!.window.decorView)
                    val tile = page.findViewById<RecyclerView>(R.id.rv_album).findViewHolderForAdapterPosition(0)!!.itemView
                    val (count, more) = tile.findViewById<TextView>(R.id.tv_total_song) to tile.findViewById<ImageView>(R.id.iv_option)
                    val shown = drawn(main!!.window.decorView)
                    ratio(count, count.currentTextColor, shown, count.height / 2).let { if (!count.isShown || it < 4.5) low += "$id album ${count.text}: $it" }
                    shows(more, shown).let { if (!more.isShown || it < 3.0) low += "$id album More: $it" }
                }
            }
            // the folder detail, from the Folders tab's first row; back to the tab
            tapTile(main!!.window.decorView.findViewById(R.id.rv_folder), 0)
            fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
            val detail = all(main!!.supportFragmentManager.fragments).filterIsInstance<FolderDetailFragment>().single().requireView()
            check(low, "$id folder", main!!.window.decorView, detail.findViewById(R.id.filter))
            runner.tap(detail.findViewById<View>(R.id.toolbar).findViewById(R.id.ivButton))
            // Settings from the drawer, then its Feedback row
            runner.tapDrawerRow(main!!, 5)
            assertTrue(runner.followStartedActivity())
            val settings = runner.current as SettingActivity
            if (id == 12) runner.screenshot("settings-light")
            check(low, "$id", settings.window.decorView, settings.binding.toolbar.root)
            runner.tap(settings.binding.cslFeedback)
            assertTrue(runner.followStartedActivity())
            val feedback = runner.current as FeedbackActivity
            check(low, "$id", feedback.window.decorView, feedback.binding.toolbar.root)
        }
        // picture 1014: the photo editor's buttons in the theme's text_btn
        val screen = openTheme()
        tapTile(screen.binding.rcvPicture, ThemeManager.selectableThemes.indexOfFirst { it.id == 1014 })
        val editor = openEditor(screen)
        val shown = drawn(screen.window.decorView)
        for (w in listOf(editor.binding.btnChangePicture, editor.binding.btnCrop))
            ratio(w, w.currentTextColor, shown).let { if (!w.isShown || it < 4.5) low += "1014 editor ${w.text}: $it" }
        assertTrue(low.joinToString("\n"), low.isEmpty())
    }
}
