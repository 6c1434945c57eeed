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

/** The Theme screen (job 40) from the drawer: a colour, a picture and a custom photo become the app's theme. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeJobsTest {
    private val runner = StartRunner("theme")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    @Before
    fun clockOn() = runner.clockPastLastTest()

    @After
    fun close() = runner.close()

    private inline fun <reified T : Fragment> shown(): List<T> =
        (runner.current as ThemeSettingActivity).supportFragmentManager.fragments.filterIsInstance<T>()

    /** Taps tile [pos] of [list], scrolled into view. */
    private fun tapTile(list: RecyclerView, pos: Int) {
        list.scrollToPosition(pos)
        runner.frames()
        runner.tap(list.findViewHolderForAdapterPosition(pos)!!.itemView)
        runner.settle(1_000)
    }

    @Test
    fun aColourAPictureAndACustomPhotoBecomeTheTheme() {
        MediaStoreHost.install().addImage(File(app.filesDir, "sd"), 1, "photo.png", MediaStoreHost.solidPng(Color.RED, 90, 160))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 4)
        assertTrue(runner.followStartedActivity())
        val screen = runner.current as ThemeSettingActivity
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
        tapTile(screen.binding.rcvPicture, 0)
        runner.settle(2_000)
        val images = shown<SelectImageDialog>().single().binding.rvImage
        @Suppress("UNCHECKED_CAST") val adapter = images.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        runner.tap(adapter.createViewHolder(images, 0).also { adapter.bindViewHolder(it, 0) }.itemView.findViewById(R.id.iv_change_cover))
        runner.followStartedActivityForResult()
        runner.settle(2_000)
        runner.screenshot("editor")
        // blurred, as a user may (Done blurs the template image and saves it)
        shown<EditPictureThemeFragment>().single().binding.seekBlur.progress = 10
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
        var main: MainActivity? = null
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { if (a is MainActivity) main = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 4)
        assertTrue(runner.followStartedActivity())
        val screen = runner.current as ThemeSettingActivity
        val first = main
        tapTile(screen.binding.rcvColor, 4) // light lilac, dark words
        val ink = ThemeManager.themes[4].textColor
        runner.screenshot("light")
        for (words in listOf(screen.binding.tvHeader, screen.binding.tvColor, screen.binding.tvPicture))
            assertEquals("the Theme screen's ${words.text}", ink, words.currentTextColor)
        assertTrue("main was rebuilt", first!!.isDestroyed && main !== first)
        runner.screenshot("main", main!!.window.decorView)
        val titles = ArrayList<View>().also { main!!.window.decorView.findViewsWithText(it, app.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(titles.any { it.isShown })
        for (title in titles.filter { it.isShown }) assertEquals("main's ${(title as TextView).text}", ink, title.currentTextColor)
    }

    /** The Theme screen's Add button opens the image picker for a new picture theme. */
    @Test
    fun addOpensTheImagePicker() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        runner.tapDrawerRow(runner.laterStart() as MainActivity, 4)
        assertTrue(runner.followStartedActivity())
        runner.tap((runner.current as ThemeSettingActivity).binding.btnAdd)
        runner.settle(1_000)
        runner.screenshot("add", shown<SelectImageDialog>().single().dialog!!.window!!.decorView)
    }

}
