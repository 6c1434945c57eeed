package app.billing.consume

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.addsong.AddSongToPlaylistFragment
import app.database.PlaylistEntry
import app.playlist.AddSongViewModel
import app.playlist.searchSongsByName
import app.ui4.SelectImageDialog
import app.ads4.NativeAdItem
import com.badlogic.gdx.math.Vector2
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.DelicateCoroutinesApi
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref

/** A playlist with its songs, as the playlist listener kind forwards it. */
typealias PlaylistWithSongs = PlaylistEntry

/** The add-songs screen's view model, the one its `by viewModels()` delegate holds. */
internal fun AddSongToPlaylistFragment.getViewModel(): AddSongViewModel =
    ViewModelProvider(this)[AddSongViewModel::class.java]

private val searchQueries = WeakHashMap<AddSongViewModel, MutableLiveData<String>>()

/** The text last typed into the add-songs search box. */
internal val AddSongViewModel.searchQuery: MutableLiveData<String>
    get() = synchronized(searchQueries) { searchQueries.getOrPut(this) { MutableLiveData<String>() } }

/** Collects the playlists whose name matches [query] into [results] and publishes them. */
@OptIn(DelicateCoroutinesApi::class)
internal suspend fun AddSongViewModel.searchSongs(query: String, results: ArrayList<Any?>) {
    val matches = ArrayList<PlaylistEntry?>()
    searchSongsByName(query, matches)
    results.addAll(matches)
}

internal fun <T> MutableLiveData<T>.j(newValue: T) {
    value = newValue
}

internal fun <T> LiveData<T>.d(): T? = value

/** The status an ApiException carries. */
internal val ApiException.c: Status
    get() = status

internal val Status.c: Int
    get() = statusCode

internal fun <T> ArrayPool.d(size: Int, arrayClass: Class<T>): T = get(size, arrayClass)

internal fun <T> ArrayPool.h(array: T) = put(array)

/** The slot that stands for the native ad in the image grid. */
internal val SelectImageDialog.loadingPlaceholder: NativeAdItem
    get() = nativeAdItem

internal fun SelectImageDialog.getViewBinding() = getBinding()

/** A spectrum band keeps its loudest magnitude in y and that bin's position in x. */
internal var Vector2.amplitude: Float
    get() = y
    set(value) {
        y = value
    }

/** The visualizer's start time holder also records when the spectrum was last updated. */
internal var Ref.LongRef.lastUpdateTime: Long
    get() = element
    set(value) {
        element = value
    }
