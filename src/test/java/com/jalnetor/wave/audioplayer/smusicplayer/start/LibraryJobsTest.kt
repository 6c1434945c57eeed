package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.ViewIds
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.songs.SongsFragment
import app.player.PlayerHolder
import playlist.PlaylistManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The library jobs from the later start: five songs in MediaStore, four pass the 60 s scan filter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryJobsTest {
    private lateinit var runner: StartRunner
    private lateinit var store: MediaStoreHost
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun songs() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        store = MediaStoreHost.install()
        val dir = File(app.filesDir, "sd")
        store.addSong(dir, 1, "Alpha", "First", 1, "Ann", 1, 200_000, "Music")
        store.addSong(dir, 2, "Bravo", "First", 1, "Ann", 1, 120_000, "Music")
        store.addSong(dir, 3, "Charlie", "Second", 2, "Bob", 2, 240_000, "Download")
        store.addSong(dir, 4, "Delta", "Second", 2, "Bob", 2, 90_000, "Download")
        store.addSong(dir, 5, "Echo", "Second", 2, "Bob", 2, 30_000, "Music")
        runner = StartRunner(javaClass.simpleName)
        runner.laterStart()
        runner.idle(3_000)
    }

    @After
    fun close() = runner.close()

    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> shown(): T =
        all((runner.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().last()

    private fun click(view: View, ms: Long = 1_000) {
        view.performClick()
        runner.idle(ms)
    }

    private fun tab(id: Int) = click((runner.current as MainActivity).binding.bottomNavigation.findViewById(id))

    /** Row [pos] of [rv], as its adapter binds it (with the row's listeners). */
    private fun row(rv: RecyclerView, pos: Int): View {
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }.itemView
    }

    /** The text that the adapter of [rv] binds into view [id] of each row (ad rows give ""). */
    private fun rows(rv: RecyclerView, id: Int): List<String> {
        return (0 until rv.adapter!!.itemCount).map { pos ->
            val item = row(rv, pos)
            val text = item.findViewById<TextView>(id)
            val shown = generateSequence<View>(text) { if (it === item) null else it.parent as? View }.all { it.visibility == View.VISIBLE }
            if (text != null && shown) text.text.toString() else ""
        }
    }

    @Test
    fun readsTheLibraryIntoTheSongsTab() {
        val songs = shown<SongsFragment>()
        runner.screenshot("songs")
        assertEquals(4, songs.songAdapter.itemCount)
        assertEquals(listOf("Delta", "Charlie", "Bravo", "Alpha"), rows(songs.binding.rvSongs, R.id.tv_name_song))
    }

    @Test
    fun songsTabPlaysAllAndTheTappedSong() {
        val songs = shown<SongsFragment>()
        click(songs.binding.btnPlaySongs)
        assertEquals("Delta", PlayerHolder.currentSong.value?.name)
        click(row(songs.binding.rvSongs, 2))
        assertEquals("Bravo", PlayerHolder.currentSong.value?.name)
        assertEquals(listOf("Delta", "Charlie", "Bravo", "Alpha"), PlaylistManager.getInstance().playingList.map { it.name })
    }
}
