package app.playlist.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseAdViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlaylistViewModel @Inject constructor(songRepository: SongRepository, application: Application) :
    BaseAdViewModel(application) {
    val repository: SongRepository = songRepository
    val playlists = MutableLiveData<List<PlaylistWithSongs>>()

    /**
     * The result is posted on the main thread through viewModelScope. Each call launches a new
     * load, and the last one to finish wins.
     */
    fun loadArrayList(uid: Long) {
        viewModelScope.launch {
            playlists.value = repository.savePlayingList(uid)
        }
    }
}
