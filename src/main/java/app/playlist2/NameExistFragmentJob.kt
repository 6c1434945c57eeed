/*
 * Acts on a name check for CreatePlaylistFragment: a taken name shows a snackbar over the
 * fragment's root and nothing else happens. A free name renames the fragment's playlist on a new
 * IO coroutine when one is being edited; otherwise the fragment closes and runs SheetModeAction
 * code 1.
 */
package app.playlist2

import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NameExistFragmentJob(
    private val exists: Boolean,
    private val fragment: CreatePlaylistFragment,
) {
    suspend fun run() {
        if (exists) {
            val root = fragment.getFragmentBinding().root
            val string = root.getResources().getString(R.string.this_name_exist)
            // Length 0 is Snackbar.LENGTH_LONG.
            val snackbar = Snackbar.make(root, string, 0)
            snackbar.setTextColor(fragment.requireActivity().getColor(R.color.gnt_main))
            snackbar.setBackgroundTint(fragment.requireActivity().getColor(R.color.bg_snack_bar))
            snackbar.show()
        } else {
            if (fragment.playlist != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    RenamePlaylist(fragment).invoke()
                }
            } else {
                fragment.closeAndRun(SheetModeAction(fragment, 1))
            }
        }
    }
}
