/*
 * Runs two Robolectric checks with native graphics. The first finds every generated binding class
 * in the compiled output, calls each one's static inflate on a themed activity's inflater, and
 * collects every failure. The second fills a media store host with six songs and grants the media
 * and notification permissions. It then starts the app through StartRunner and taps each bottom
 * tab in turn, letting it settle and taking a screenshot each time.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.ViewIds
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every view binding inflates its layout; the main screen's tabs show their rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingLayoutsTest {

    @Test
    fun everyBindingClassInflatesItsLayout() {
        // The theme is set before create(), so inflation resolves attributes against
        // R.style.Theme_One.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_One) }.create().get()
        val pkg = "com.jalnetor.wave.audioplayer.smusicplayer.databinding"
        // Lists class files on disk, so the test must run where target/classes exists. If list()
        // returns null, the test ends with a NullPointerException.
        val names = File("target/classes/" + pkg.replace('.', '/')).list()!!.filter { it.endsWith("Binding.class") }
        // The lower bound makes a wrong path or a partial build fail the test instead of passing
        // with few classes.
        assertTrue(names.size > 200)
        val failures = names.mapNotNull { name ->
            val cls = Class.forName(pkg + "." + name.removeSuffix(".class"))
            try {
                // inflate(LayoutInflater) is static, so it takes a null receiver. A layout's
                // exception arrives wrapped in InvocationTargetException, and its cause is
                // recorded. Any other reflection error escapes and fails the test.
                cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        // Comparing the joined failures with an empty string puts every failing binding into one
        // assertion message.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun mainScreenTabsShowTheirRows() {
        val store = MediaStoreHost.install()
        val music = File("target/binding-layouts-music").apply { mkdirs() }
        // For i = 1 to 6, the album is (i + 1) / 2, giving 1,1,2,2,3,3: three albums of two songs.
        // The artist index i % 2 alternates 1,0, and i % 2 + 1 alternates 2,1.
        for (i in 1L..6L) store.addSong(music, i, "Song $i", "Album ${(i + 1) / 2}", (i + 1) / 2, "Artist ${i % 2}", i % 2 + 1)
        val runner = StartRunner("tabs")
        // Permissions are granted before laterStart(), so the main screen can read media without
        // asking.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        try {
            val main = runner.laterStart() as MainActivity
            runner.idle(1_000)
            for ((tab, id) in listOf("home" to ViewIds.bottom_home, "songs" to ViewIds.bottom_songs, "albums" to ViewIds.bottom_album,
                    "artists" to ViewIds.bottom_artist, "folders" to ViewIds.bottom_folder)) {
                main.findViewById<View>(id).performClick()
                runner.idle(1_000)
                runner.screenshot(tab)
                if (tab == "albums") {
                    // three albums from the six songs, drawn as rows of the grid that the layout names
                    val albums = main.findViewById<RecyclerView>(ViewIds.rv_album)
                    assertTrue(albums.layoutManager is GridLayoutManager)
                    // At least two laid-out children with height show that the grid drew rows
                    // rather than staying empty or zero-sized.
                    assertTrue(albums.childCount >= 2 && albums.getChildAt(0).height > 0)
                }
            }
        } finally {
            // Closing in finally releases the runner even when an assertion fails partway through
            // the tabs.
            runner.close()
        }
    }
}
