package startup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.playback.viewmodel.PlaybackViewModel
import app.res.AppComponent2
import dagger.hilt.EntryPoints

/**
 * The main screen's start-up work: [prepare] loads the device's library (songs, albums, artists,
 * folders and the default playlists) through the song repository, which skips the load while the
 * audio permission is missing or a load is already running.
 */
class StartupViewModel(application: Application) : AndroidViewModel(application) {

    private val songRepository: PlaybackViewModel by lazy {
        EntryPoints.get(application, AppComponent2::class.java).songRepository.get()
    }

    fun prepare() {
        songRepository.refreshLibrary()
    }
}
