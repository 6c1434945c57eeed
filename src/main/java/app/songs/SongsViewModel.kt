/*
 * Holds the song list and the active sort option; songs is the same LiveData object as
 * songsLiveData, not a copy.
 */
package app.songs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model2.Song
import app.model2.SortOption
import app.ui.base.BaseAdViewModel

class SongsViewModel(application: Application) : BaseAdViewModel(application) {
    val songsLiveData = MutableLiveData<List<Song>>()

    var sortSettings = SortOption()

    val songs = songsLiveData
}
