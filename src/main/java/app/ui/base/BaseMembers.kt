package app.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.player.MusicViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

// Members the bases call under names their classes don't declare.

/**
 * The fragments whose views are up on the main screen, newest last: BindingFragment adds itself
 * when its view is created and removes itself when it goes. It is the main screen's fragment
 * stack, whose last entry decides the bottom UI.
 */
val MainActivity.fragmentListeners: MutableList<Fragment>
    get() = fragmentStack

/** Re-applies the bottom UI (mini player, navigation) for the fragment now on top. */
fun MainActivity.refreshFragments() = updateBottomUiState()

/** The loading flag of the shared player view model (BaseAdViewModel.loadingState). */
val MusicViewModel.loadingStatus: MutableLiveData<Boolean>
    get() = loadingState
