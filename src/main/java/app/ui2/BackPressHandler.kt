/*
 * Routes the system back press for many screens through one OnBackPressedCallback, where kind
 * picks a branch and target is cast to the screen or function that branch drives. Most kinds pop
 * the fragment's back stack; others finish the activity, close a drawer, step a pager back, show a
 * quit dialog or fold an edit panel first. The two-argument constructor always builds an enabled
 * callback, while the CallbackDispatcher constructor fixes kind 9 and lets the caller choose
 * whether it starts enabled.
 */
package app.ui2

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import app.addsong.AddSongToPlaylistFragment
import app.album.detail.AlbumDetailFragment
import app.artist.ArtistDetailFragment
import app.database.CallbackDispatcher
import app.editimage.EditImageFragment
import app.main.MainFragment
import app.onboarding.OnboardingFragment
import app.playlist.ui.PlaylistsFragment
import app.playlist2.CreatePlaylistFragment
import app.playlistdetail.PlaylistDetailFragment
import app.res.DrawableRes
import app.res.ResourceIds
import app.search.SearchFragment
import app.sort.dialog.SongInfoFragment
import app.jalvemex.BaseThemeFragment
import app.ui.multiselect.MultiSongSelectedFragment
import app.ui4.QuitEditImageDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentInfoSongBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentMainBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentOnBoardingBinding

class BackPressHandler : OnBackPressedCallback {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) : super(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * The only constructor that takes enabled from its argument, and it always yields kind 9.
     */
    constructor(enabled: Boolean, dispatcher: CallbackDispatcher) : super(enabled) {
        kind = 9
        target = dispatcher
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as BindingFragmentNameHolder).backStackPress()
            1 -> (target as PlaylistsFragment).backStackPress()
            2 -> (target as AddSongToPlaylistFragment).backStackPress()
            3 -> (target as PlaylistDetailFragment).backStackPress()
            // The page was added with a back stack entry (addFragment): popping it closes the page
            // and drops the entry, which a plain remove left for the next back to pop.
            4 -> (target as CreatePlaylistFragment).let {
                it.hideSoftKeyboard()
                it.backStackPress()
            }
            5 -> (target as SearchFragment).backStackPress()
            6 -> (target as MultiSongSelectedFragment).backStackPress()
            7 -> (target as MainFragment).let {
                it.hideSoftKeyboard()
                val drawerLayout = (it.binding as FragmentMainBinding).drawerLayout
                // An open drawer absorbs the back press; only with every drawer closed does back
                // finish the hosting activity.
                if (drawerLayout.isDrawerOpen(8388611)) drawerLayout.closeDrawers() else it.requireActivity().finish()
            }
            8 -> (target as EditImageFragment).let {
                // If showing the quit dialog throws, the activity is finished instead; if
                // requireActivity also throws, as it does for a detached fragment, the error is
                // only printed.
                try {
                    val dialog = QuitEditImageDialog()
                    val childFragmentManager = it.childFragmentManager
                    dialog.showDialog(childFragmentManager, QuitEditImageDialog::class.java.simpleName)
                } catch (e: Exception) {
                    try {
                        it.requireActivity().finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The dispatcher is called as a function that receives this callback, so it can reach
            // the callback itself, such as its isEnabled or remove.
            9 -> (target as (BackPressHandler) -> Any?)(this)
            10 -> (target as BaseThemeFragment<*>).initContent()
            11 -> (target as AlbumDetailFragment).backStackPress()
            // target must be a no-argument function; its result is ignored.
            12 -> (target as Function0<*>)()
            13 -> (target as ArtistDetailFragment).backStackPress()
            14 -> (target as OnboardingFragment).let {
                (it.binding as FragmentOnBoardingBinding).viewPager.setCurrentItem(it.currentPage() - 1, true)
                // currentPage() is called again after setCurrentItem, so the finish decision
                // depends on what it reports after the move, not before it.
                if (it.currentPage() == 0) it.requireActivity().finish()
            }
            else -> (target as SongInfoFragment).let {
                // Default branch for kind 15 and every other unlisted kind.
                val binding = it.binding as FragmentInfoSongBinding
                // While the edit panel shows, back only swaps it for the info panel and restores
                // the white-tinted detail icon; INVISIBLE keeps the edit panel's layout space, and
                // only the next back reaches handleBack.
                if (binding.llInfoEdit.visibility == View.VISIBLE) {
                    binding.llInfoEdit.visibility = View.INVISIBLE
                    binding.llInfo.visibility = View.VISIBLE
                    binding.toolbar.ivButton2.setImageResource(DrawableRes.ic_detail)
                    val ivButton2 = binding.toolbar.ivButton2
                    ivButton2.setTint(ResourceIds.white)
                } else {
                    it.handleBack()
                }
            }
        }
    }
}
