package app.player

import app.player.PlayerHolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runMain
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MainActivityLoop(val activity: MainActivity) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The loop stops when playback stops or the scope is cancelled; it has no delay, so the pass
    // rate depends only on runMain.
    while (PlayerHolder.isPlaying()) {
      if (!scope.isActive) break
      // Progress is refreshed on the main thread on every pass while playback runs
      runMain {
        activity.updatePlaybackProgress()
      }
    }
  }
}
