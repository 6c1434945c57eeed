package app.playback.viewmodel

import app.event.SongsUpdatedEvent
import app.media.AlbumGrouping
import app.media.FolderGrouping
import app.media.SongScanner
import app.media.TrackGroupingByName
import app.flow.HomeRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ReloadEffectsTask(
    private val viewModel: PlaybackViewModel
) {

    /**
     * Call this on the main thread. Each LiveData value is set after withContext has returned to
     * the caller's context.
     */
    suspend fun run() {

        if (!viewModel.checkPermissionHelper.hasPermission()) {
            return
        }

        // A reload is already in progress
        if (viewModel.errorLiveData.value == true) {
            return
        }

        viewModel.job?.cancel()

        // Set before the scan so that a second call returns early. It is cleared only after every
        // result is published.
        viewModel.errorLiveData.value = true

        val effects = withContext(Dispatchers.IO) {
            SongScanner(viewModel.localSongProvider)
        }

        // The scan result is saved and published first, because every grouping below is derived
        // from it.
        viewModel.songHelper.save(effects)

        viewModel.playingListSource.value = effects

        viewModel.currentSongLiveData.value = withContext(Dispatchers.IO) {
            AlbumGrouping(effects, viewModel.localSongProvider)
        }

        viewModel.repeatModeLiveData.value = withContext(Dispatchers.IO) {
            TrackGroupingByName(effects)
        }

        viewModel.shuffleLiveData.value = withContext(Dispatchers.IO) {
            FolderGrouping(effects, viewModel.localSongProvider)
        }

        viewModel.playbackStateLiveData.value =
            withContext(Dispatchers.IO) {
                HomeRefresher(
                    viewModel.playListHelper,
                    effects
                )
            }

        viewModel.errorLiveData.value = false

        EventBus.getDefault().post(SongsUpdatedEvent())
    }
}
