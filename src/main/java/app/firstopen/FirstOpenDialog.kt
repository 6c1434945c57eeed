package app.firstopen

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R

/**
 * The welcome shown once over the songs tab on the first launch (app.songs.ShowFirstOpenDialogTask
 * clears the flag after showing it): a short note on where things are, closed with OK.
 */
class FirstOpenDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.boarding_welcome_to_app)
            .setMessage(R.string.first_open_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
