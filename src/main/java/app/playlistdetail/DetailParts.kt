package app.playlistdetail

import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model2.SortOption
import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate

// Short member names the detail screen's files call, as extensions of the real classes.

/** The live data's current value (LiveData.getValue). */
internal fun <T> LiveData<T>.d(): T? = value

/** Sets the value on the main thread (MutableLiveData.setValue). */
internal fun <T> MutableLiveData<T>.j(newValue: T) {
    value = newValue
}

/** Shows the up (back) arrow in the action bar (setDisplayHomeAsUpEnabled). */
internal fun ActionBar.u(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)

/** The sort key code (101 name, 102 time added, 105 duration, 106 time added to favourites). */
internal val SortOption.sortId: Int
    get() = sortBy

/** Shows [nativeAd] in the template. */
internal fun NormalNativeTemplate.bindAd(nativeAd: com.google.android.gms.ads.nativead.NativeAd) = populateAd(nativeAd)

/** Shows [songs] as the list's rows. */
internal fun app.songlist.SongListAdapter.setSongs(songs: List<app.model2.Song>) = submitList(songs)

/** Takes the row of [song] (matched by songId) out of the list. */
internal fun app.songlist.SongListAdapter.removeItem(song: app.model2.Song) {
    val index = items.indexOfFirst { it is app.model2.Song && it.songId == song.songId }
    if (index < 0) return
    items.removeAt(index)
    notifyItemRemoved(index)
}

/** Redraws the row of [song] (matched by songId). */
internal fun app.songlist.SongListAdapter.notifySongChanged(song: app.model2.Song) = refreshSongById(song.songId)
