package app.album

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ads3.AdsListener
import app.ads3.InterNoneRewardAd
import app.search.SearchFragment
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint

/** The sort sheet of the albums tab (argument "value_sort"). */
typealias SortDialog = SortSongBottomSheet

/** The screens the albums tab's toolbar leads to. */
object IndexFragment {
    /** The store of visualizer themes on the main screen (the toolbar's animated store icon). */
    const val homeMain = 0
}

/**
 * Where the albums tab's toolbar leads: the store, and the search screen; the search opens after
 * the interstitial ad (which may not be shown at all).
 */
class AlbumNavigator internal constructor(private val host: AlbumFragment) {

    /** Opens [destination] ([IndexFragment]) from [fragment]; [addToBackStack] is kept for the callers' form. */
    @Suppress("UNUSED_PARAMETER")
    fun nextFragment(fragment: AlbumFragment, destination: Int, addToBackStack: Boolean) {
        when (destination) {
            IndexFragment.homeMain -> (fragment.activity as? MainActivity)?.openStore()
        }
    }

    /** Shows [ad] over [activity], then opens the search screen on its albums page (value_page 2). */
    fun lookupFragment(fragment: AlbumFragment, ad: InterNoneRewardAd, activity: FragmentActivity) {
        ad.showAd(activity, afterAd(activity) {
            fragment.addFragment(SearchFragment().apply { arguments = bundleOf("value_page" to 2) })
        })
    }
}

/** The albums tab's navigation (it has no navigation graph; the main screen's container holds its screens). */
internal fun AlbumFragment.findNavController(): AlbumNavigator = AlbumNavigator(this)

/** Runs [action] with the interstitial ad and the host activity; nothing while the tab has no activity. */
internal fun AlbumFragment.saveCutSong(action: (InterNoneRewardAd, FragmentActivity) -> Unit) {
    val activity = activity ?: return
    val ad = EntryPointAccessors.fromApplication(activity.applicationContext, AdsEntryPoint::class.java)
        .adRepository
        .get()
    action(ad, activity)
}

/** Shows [ad] over [activity], then opens [dialog] in this manager set to [host]'s album sort. */
internal fun FragmentManager.showChildDialog(
    dialog: SortDialog,
    host: AlbumFragment,
    ad: InterNoneRewardAd,
    activity: FragmentActivity,
) {
    ad.showAd(activity, afterAd(activity) {
        if (!isStateSaved && host.isAdded) {
            dialog.arguments = bundleOf("value_sort" to host.albumViewModel.songFilter)
            dialog.show(this, SortDialog::class.java.simpleName)
        }
    })
}

/** A listener that runs [action] once the ad is over (not when the user cancelled it). */
private fun afterAd(activity: Activity, action: () -> Unit) = object : AdsListener {
    override fun onWork() {
        if (!activity.isFinishing) action()
    }

    override fun onUserCancel() {}
}
