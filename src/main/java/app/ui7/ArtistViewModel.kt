/*
 * Keeps the artist loaded for one name. loadArtistSongs stores the name, then fetches the artist
 * on viewModelScope and publishes the result through songs.
 */
package app.ui7

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model2.Artist
import app.playback.viewmodel.PlaybackViewModel
@HiltViewModel
class ArtistViewModel @Inject constructor(
    val songRepository: PlaybackViewModel,
) : ViewModel() {
    val songs = MutableLiveData<Artist>()
    var artistName = ""

    fun loadArtistSongs(value: String) {
        artistName = value
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so a plain value assignment is allowed
            // here and observers are notified straight away.
            songs.value = songRepository.getArtistSongs(artistName)
        }
    }
}
