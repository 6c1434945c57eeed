/*
 * Routes one value from the folders screen to one of eight branches, chosen by the fixed index, so
 * one class serves both as a LiveData observer and as a click handler. FoldersFragment uses
 * indices 0–3 to observe the folder list, loaded songs, permission state and scan state, and 4–7
 * for clicks. Each branch casts the value to the type it expects, so pairing an index with the
 * wrong kind of value fails at the cast.
 */
package app.ui11

import android.content.Intent
import androidx.core.os.bundleOf
import app.bootstrap.AppBootstrap
import app.model2.Folder
import app.sort.dialog.SortSongBottomSheet
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity

class FolderUiCallback(private val FoldersFragment: FoldersFragment, val index: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {

        when (index) {
            // A null folder list is skipped; a non-null list makes the screen's view model load
            // all songs of those folders.
            0 -> (it as List<Folder>?)?.let { folder ->
                FoldersFragment.viewModel.loadAllSongs(folder)
            }
            // Expects a non-null list, since the cast has no null check.
            1 -> FoldersFragment.showItems(it as List<Folder>)
            // Granted permission shows the content and hides the permission prompt; denied does
            // the reverse, so only one of the two is visible.
            2 -> if (it as Boolean) {
                FoldersFragment.binding.llPermission.root.gone()
                FoldersFragment.binding.cslContainer.visible()
            } else {
                FoldersFragment.binding.cslContainer.gone()
                FoldersFragment.binding.llPermission.root.visible()
            }
            3 -> {
                // The scan button stays disabled while a scan is running.
                FoldersFragment.binding.ivScan.isEnabled = !(it as Boolean)
            }
            4 -> {
                FoldersFragment.startActivity(GetMoreThemeVisualizerActivity.newIntent(FoldersFragment.requireContext()))
            }
            5 -> {
                val sortSongOption = FoldersFragment.viewModel.currentFilter
                val pickSongOptionBottomSheet = SortSongBottomSheet()
                // The sort sheet opens with the view model's current filter under value_sort.
                pickSongOptionBottomSheet.setArguments( bundleOf("value_sort" to sortSongOption))
                FoldersFragment.showChildDialog(pickSongOptionBottomSheet)
            }
            6 -> {
                // The analytics event is logged before the scan screen starts.
                FirebaseAnalytics.getInstance(App.context).logEvent("scan_music", AppBootstrap.analyticsParams)
                FoldersFragment.startActivity(Intent(FoldersFragment.requireContext(), ScanMusicActivity::class.java))
            }

            else -> {
                // Reached from the permission prompt's click (index 7) and from any other index
                // not listed above.
                FoldersFragment.baseActivity.permissionHelper.askPermission()
            }
        }
    }
}
