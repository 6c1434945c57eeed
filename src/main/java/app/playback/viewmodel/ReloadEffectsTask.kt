/*
 * Rescans the local songs and republishes every list derived from them on the view model. The
 * scanned songs are marked as favorites, stored, and published to playingList. They are then
 * grouped by album, by name and by folder, and turned into home data. Each step runs on the IO
 * dispatcher and is assigned back in the caller's context. errorLiveData serves as a busy flag, so
 * a call made while a reload is running returns at once.
 */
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

    suspend fun run() {

        // Without audio permission nothing is scanned, no value changes and no event is posted.
        if (!viewModel.checkPermissionHelper.hasAudioPermission()) {
            return
        }

        // A reload is already in progress
        if (viewModel.errorLiveData.value == true) {
            return
        }

        // Cancels whatever coroutine the view model keeps in job before this reload starts.
        viewModel.job?.cancel()

        // Set before the scan so that a second call returns early. It is cleared after every
        // result is published, and also when a step throws or the reload is cancelled.
        viewModel.errorLiveData.value = true
        try {
            val effects = withContext(Dispatchers.IO) {
                SongScanner(viewModel.localSongProvider).scan()
            }

            viewModel.songHelper.markFavorites(effects)
            viewModel.songHelper.playlistSongDao.insertAll(*effects.toTypedArray())

            viewModel.playingList.value = effects

            viewModel.currentSong.value = withContext(Dispatchers.IO) {
                AlbumGrouping(effects, viewModel.localSongProvider).group()
            }

            viewModel.repeatMode.value = withContext(Dispatchers.IO) {
                TrackGroupingByName(effects).group()
            }

            viewModel.shuffleEnabled.value = withContext(Dispatchers.IO) {
                FolderGrouping(effects, viewModel.localSongProvider).group()
            }

            viewModel.playbackState.value =
                withContext(Dispatchers.IO) {
                    HomeRefresher(
                        viewModel.playListHelper,
                        effects
                    ).refresh()
                }
        } finally {
            // Runs on success, exception or cancellation alike, so the busy flag can never stay
            // set and block later reloads.
            viewModel.errorLiveData.value = false
        }

        // Reached only when the try block completed, since an exception skips past this line after
        // the finally block.
        EventBus.getDefault().post(SongsUpdatedEvent())
    }
}
