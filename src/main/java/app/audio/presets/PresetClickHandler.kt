package app.audio.presets

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audio.PresetEntry
import app.model2.Song
import app.songlist.SongQueueAdapter
import com.youth.banner.adapter.BannerAdapter
import equalizer.deletePreset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import app.player.PlayerHolder
import playlist.PlaylistManager
import com.youth.banner.listener.OnBannerListener

/**
 * Listener de clic compartido; [mode] elige la acción:
 *
 * 0) botón de borrar de un preset: lanza el borrado en segundo plano
 * 1) clic en un ítem de un BannerAdapter
 * otro) clic en un ítem de la cola: si no es la canción actual, la reproduce
 */
class PresetClickHandler(
    val position: Int,
    val mode: Int,
    val target: RecyclerView.Adapter<*>,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val adapter = target as PresetAdapter
                val data = payload as PresetEntry
                // Deletion runs on the background context. The cast requires the listener's
                // activity to be an AudioEffectActivity, or it throws before launching.
                val activity = adapter.listener.target as AudioEffectActivity
                CoroutineScope(Dispatchers.IO).launch {
                    activity.deletePreset(data, position)
                }
            }
            1 -> {
                val adapter = target as BannerAdapter<*, *>
                val data = payload
                // The banner keeps its item listener private; it is called as the banner's own
                // item click would call it.
                val field = BannerAdapter::class.java.getDeclaredField("mOnBannerListener")
                field.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                (field.get(adapter) as OnBannerListener<Any?>?)?.OnBannerClick(data, position)
            }
            else -> {
                val adapter = target as SongQueueAdapter
                val data = payload as Song
                val queueListener = adapter.listener
                // Clicking the song that is already current does nothing. The match is by position
                // in the adapter's song list, so the same song at another queue position is still
                // played.
                if (position == queueListener.queueSongAdapter.songs.indexOf(PlayerHolder.currentSong.value)) {
                    return
                }
                val notifyFun = adapter.listener
                val songQueue = PlaylistManager.getInstance().queue
                // Holding the PlayerHolder class lock keeps the current song, the queue selection
                // and the playSong call together as one step.
                synchronized(PlayerHolder::class.java) {
                    if (PlayerHolder.controller != null) {
                        PlayerHolder.currentSong.value = data
                        PlaylistManager.getInstance().selectSong(songQueue, data)
                        PlayerHolder.controller!!.playSong(data, true)
                    } else {
                        Log.d("kimkakamusicremote", "must not happen")
                    }
                }
                // This runs after the lock is released, and also when there is no controller, so
                // the queue view is refreshed either way.
                notifyFun.refreshQueue()
            }
        }
    }
}
