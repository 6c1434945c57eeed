/*
 * A one-argument callback for ArtistFragment where kind decides how p1 is handled. Kinds 0 and 1
 * pass p1 as a list to the view model or to the fragment, 2 starts the theme visualizer screen, 3
 * opens the sort sheet with the current sort option, and 4 retries the permission request. Any
 * other kind reads p1 as a permission result. Every branch returns Unit.
 */
package app.ui.artist

import androidx.core.os.bundleOf
import app.intent.ActivityIntents
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

class ArtistFragmentCallback(
    val fragment: ArtistFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is cast without a check, so callers of kinds 0 and 1 must pass a List or a
                // ClassCastException is thrown.
                val selectedItems = p1 as List<Any?>
                fragment.artistViewModel.showArtists(selectedItems)
                return Unit
            }
            1 -> {
                fragment.showArtists(p1 as List<Any?>)
                return Unit
            }
            2 -> {
                val intent = ActivityIntents.getMoreThemeVisualizerIntent(fragment.requireContext())
                fragment.startActivity(intent)
                return Unit
            }
            3 -> {
                val sort = fragment.artistViewModel.sortOption
                val dialog = SortSongBottomSheet().apply {
                    setArguments(bundleOf("value_sort" to sort))
                }
                fragment.showChildDialog(dialog)
                return Unit
            }
            4 -> {
                fragment.requireBaseActivity().permissionHelper.retry()
                return Unit
            }
            else -> {
                val isGranted = p1 as Boolean
                // A denied permission hides the content container and shows the permission layout;
                // a granted one does the reverse.
                if (!isGranted) {
                    fragment.binding.cslContainer.gone()
                    fragment.binding.llPermission.root.visible()
                } else {
                    fragment.binding.cslContainer.visible()
                    fragment.binding.llPermission.root.gone()
                }
                return Unit
            }
        }
    }
}
