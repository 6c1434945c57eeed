/*
 * Acts on a name check for the dialog: a taken name shows a snackbar and leaves the dialog open,
 * while a free name dismisses it and runs ModeAction code 0 through the activity.
 */
package app.playlist2

import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R

class NameExistSnackbarJob(
    private val exists: Boolean,
    private val dialog: CreatePlaylistDialogFragment,
) {
    suspend fun run() {
        if (exists) {
            val root = dialog.binding.root
            val string = root.getResources().getString(R.string.this_name_exist)
            // Length 0 is Snackbar.LENGTH_LONG.
            val snackbar = Snackbar.make(root, string, 0)
            snackbar.setTextColor(dialog.requireActivity().getColor(R.color.gnt_main))
            snackbar.setBackgroundTint(dialog.requireActivity().getColor(R.color.bg_snack_bar))
            snackbar.show()
        } else {
            dialog.dismissAndRun(ModeAction(dialog, 0))
        }
    }
}
