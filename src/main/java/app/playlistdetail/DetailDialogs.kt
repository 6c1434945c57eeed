package app.playlistdetail

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog as showInChildManager

/** Shows [dialogFragment] over this screen, in its child fragment manager (the form the detail actions call). */
internal fun Fragment.showChildDialog(dialogFragment: DialogFragment) = showInChildManager(dialogFragment)
