/*
 * Returns a value chosen by the fixed kind: kind 0 and 1 return the owner fragment's host
 * activity, and any other kind shows the add-one-song-to-playlist bottom sheet in the owner's
 * child fragment manager and returns Unit.
 */
package app.ui.base

import app.addsong.AddOneSongToPlaylistFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAddOneSongToPlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

class ActivityProvider(
    private val owner: BaseBindingFragment<*>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        when(kind){
            // The cast throws ClassCastException if the host activity is not MainActivity.
            0->
            return owner.requireActivity() as MainActivity
            1->
            return owner.requireActivity()
        }
        val addOneSongToPlaylistSheet: BindingBottomSheetFragment<FragmentAddOneSongToPlaylistBinding> =
            AddOneSongToPlaylistFragment()
        addOneSongToPlaylistSheet.showIfNotAdded(owner.childFragmentManager)
        return Unit
    }
}
