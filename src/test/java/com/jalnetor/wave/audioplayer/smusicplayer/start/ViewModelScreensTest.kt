/*
 * Opens three kinds of screen from the main activity (a fragment, a bottom sheet and an activity)
 * and checks that each screen's own ViewModelStore holds its view model. StartRunner drives every
 * step. click and runner.idle let posted work finish before the next lookup. mainFragment and
 * shown find fragments in whatever activity the runner has current. The permission and a song must
 * be in place before laterStart, and close runs after each test.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.home.HomeFragment
import app.billing.BillingIntents
import app.main.MainFragment
import app.playlist.dialog.PlaylistViewModel
import app.playlist2.CreatePlaylistFragment
import app.res.ViewIds
import app.ui.artist.ArtistFragment
import app.ui7.ArtistViewModel
import app.ui7.OptionArtistDialogFragment
import app.ui9.BillingViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.BillingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Screens whose view model takes injected arguments open from the main screen with it: a fragment
 * (Home "+"), a bottom sheet (an artist's options) and an activity (Premium's billing screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewModelScreensTest {
    /**
     * The string is passed to StartRunner as this run's name.
     */
    private val runner = StartRunner("view-models")

    @After
    fun close() = runner.close()

    /**
     * Idling 500 ms after a click lets the fragment transactions and activity starts it posts run
     * before the next lookup.
     */
    private fun click(view: View) {
        view.performClick()
        runner.idle(500)
    }

    /**
     * single() throws if the current activity holds no MainFragment or more than one.
     */
    private val mainFragment: MainFragment
        get() = (runner.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /**
     * Lists parents before their children, so [Main] with children [Home, Create] gives [Main,
     * Home, Create].
     */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { allFragments(it.childFragmentManager.fragments) }

    /**
     * last() picks the match listed last in allFragments' order and throws if none matches.
     */
    private inline fun <reified T : Fragment> shown(): T =
        allFragments((runner.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().last()

    /** The view models that [owner]'s store holds. */
    @Suppress("RestrictedApi")
    private fun models(owner: ViewModelStoreOwner): List<ViewModel> =
        owner.viewModelStore.keys().mapNotNull { owner.viewModelStore[it] }

    @Test
    fun createPlaylistArtistOptionsAndBillingOpenWithTheirViewModels() {
        // The song is added and the audio permission granted before start, so the artist tab has a
        // row to tap.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        MediaStoreHost.install().addSong(app.filesDir, 1, "Song One", "Album One", 1, "Artist One", 1)
        val main = runner.laterStart() as MainActivity

        // A fragment: Home's "+" opens the create-playlist screen; Cancel closes it.
        click(main.binding.bottomNavigation.findViewById(ViewIds.bottom_home))
        // Index 0 of MainFragment's fragments is cast to HomeFragment; index 3 is cast to
        // ArtistFragment below.
        click((mainFragment.fragments[0] as HomeFragment).binding.ivAddPlaylist1)
        val create = shown<CreatePlaylistFragment>()
        runner.screenshot("create-playlist")
        // The check reads the fragment's own store, not the activity's.
        assertTrue(models(create).any { it is PlaylistViewModel })
        click(create.binding.tvCancel)

        // A bottom sheet: an artist row's option button opens the artist's options.
        click(main.binding.bottomNavigation.findViewById(ViewIds.bottom_artist))
        // A further second of idling lets the artist list fill.
        runner.idle(1_000)
        val rows = (mainFragment.fragments[3] as ArtistFragment).binding.rvArtist
        // first throws if no row shows its content layout.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<View>(ViewIds.layout_content).isShown }
        click(row.findViewById(ViewIds.iv_option))
        val sheet = shown<OptionArtistDialogFragment>()
        runner.screenshot("artist-options")
        assertTrue(models(sheet).any { it is ArtistViewModel })

        // An activity: the drawer's Premium row starts this intent (the drawer itself does not open yet).
        val billing = runner.start(BillingActivity::class.java, BillingIntents.create(main)) as BillingActivity
        runner.screenshot("billing")
        // Here the store is the activity's.
        assertTrue(models(billing).any { it is BillingViewModel })
    }
}
