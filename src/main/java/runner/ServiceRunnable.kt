package runner

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService

/**
 * The service's once-a-second progress tick: each run publishes the progress and schedules the
 * next tick (MusicService.scheduleProgressUpdate).
 */
class ServiceRunnable(@JvmField val kind: Int, @JvmField val service: MusicService) : Runnable {

    override fun run() {
        service.scheduleProgressUpdate()
    }
}
