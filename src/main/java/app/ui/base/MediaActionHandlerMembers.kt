package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.model2.Song
import app.player.MusicViewModel

/*
 * Members that MediaActionHandler reads under its short names, so that it stays as it is.
 */

/** The player view model the fragment shares with its activity (BaseBindingFragment keeps its own private). */
internal val BaseBindingFragment<*>.viewModel: MusicViewModel
    get() = ViewModelProvider(requireActivity())[MusicViewModel::class.java]

/** The actions kept by setAudioActions. */
internal val BaseBindingFragment<*>.pendingActions: List<Any>
    get() = audioActions

/** Posts [newValue] to the live data (from any thread). */
internal fun <T> MutableLiveData<T>.j(newValue: T) {
    postValue(newValue)
}

/** Deletes every song among [items] (other entries are skipped), one by one as deleteSong does. */
internal fun MusicViewModel.removeSongs(items: List<Any>) {
    items.filterIsInstance<Song>().forEach { deleteSong(it) }
}
