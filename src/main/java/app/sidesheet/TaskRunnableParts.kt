package app.sidesheet

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.billing.consume.DelegatingAdapter
import app.database.CallbackDispatcher
import com.badlogic.gdx.Files
import com.badlogic.gdx.files.FileHandle
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import playlist.PlaylistManager
import transport.EventEnvelope
import transport.EventPriority

/** The task source a callable task kind completes. */
internal val DelegatingAdapter.delegate: Any?
    get() = target

/** The index of the first item for which [predicate] gives true. */
internal fun <T> List<T>.findIndex(predicate: CallbackDispatcher): Int = indexOfFirst { predicate(it) == true }

/** The playlist index of the song the service plays. */
internal val MusicService.currentPosition: Int
    get() = PlaylistManager.getInstance().position

/** A file by its absolute path (a song's chosen cover), else an asset of the app by its path inside the assets. */
internal fun Files.resolve(path: String): FileHandle = if (path.startsWith("/")) absolute(path) else internal(path)

internal fun ResourcesCompat.FontCallback.onTypefaceLoaded(typeface: Typeface) {
    onFontRetrieved(typeface)
}

/** The same event at [priority]. */
internal fun EventEnvelope.withPriority(priority: EventPriority): EventEnvelope = EventEnvelope(payload, priority)
