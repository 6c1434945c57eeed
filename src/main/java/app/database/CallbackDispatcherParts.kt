package app.database

import android.content.SharedPreferences
import app.media.PlayerPrefs

// Members that CallbackDispatcher's kinds read on their targets.

/** Kind 20: the preferences file the "open_app" first-run flag is written to. */
val PlayerPrefs.sharedPref: SharedPreferences
    get() = sharedPreferences

/** Kind 25: the sprite name picked in the sprite list (null while none is). */
val app.ui.adapter2.SpriteAdapter.selected: String?
    get() = selectedSprite

/** Kind 28: the sprite list shows [data] (its first entry is the "none" row). */
fun app.ui.adapter2.SpriteAdapter.setData(data: List<Any?>) {
    submitData(data)
}

/** Kinds 8 to 12: the query typed in the search box (the result rows highlight it). */
val app.search3.SearchViewModel.query: androidx.lifecycle.MutableLiveData<String>
    get() = searchQuery

/** Kinds 8 to 12: a search tab shows its results (the no-result view when there are none). */
fun app.ui.base.BaseListFragment<*>.showResults(results: List<*>) {
    submitItems(results)
}

/** Kind 8: the album results list. */
val app.search2.AlbumSearchDetailFragment.albumAdapter: app.album2.AlbumListAdapter
    get() = songAdapter as app.album2.AlbumListAdapter

/** Kind 9: the artist results list. */
val app.search2.ArtistSearchDetailFragment.artistAdapter: app.ui.artist2.ArtistListAdapter
    get() = songAdapter as app.ui.artist2.ArtistListAdapter

/** Kind 12: the song results list. */
val app.search2.AlbumsTabFragment.songAdapter: app.songlist.SongListAdapter
    get() = adapter as app.songlist.SongListAdapter

/** The search text a results list highlights in its rows. */
var app.album2.AlbumListAdapter.textQuery: String?
    get() = query
    set(value) {
        query = value
    }

var app.ui.artist2.ArtistListAdapter.textQuery: String?
    get() = query
    set(value) {
        query = value
    }

var app.songlist.SongListAdapter.textQuery: String?
    get() = searchQuery
    set(value) {
        searchQuery = value
    }

/** Kind 10: the folder results highlight the query (the folder rows keep it in their selection). */
var app.adapter.MultiItemAdapter.textQuery: String?
    get() = selection as? String
    set(value) {
        selection = value
    }

/** Kind 14: the picked image path of the picture grid. */
val adapter.ImageAdapter.selected: String?
    get() = selectedPath

/** Kind 19: the picture grid of the image picker (the adapter of its list). */
val app.ui.hilt.ImageSelectDialog.adapterLazy: Lazy<Any?>
    get() = lazyOf(binding.rvEditor.adapter)

/** Kind 28: the sprite list of the sprite manager (the adapter of its list). */
val app.ui.fragment.SpriteManagerFragment.adapterLazy: Lazy<Any?>
    get() = lazyOf(binding.rvSpriteManager.adapter)

/** Kind 5: the text field of the text model (the model itself holds the text). */
val controller.TextPropController.textProp: controller.TextPropController
    get() = this

/** Kind 5: the new text is drawn from the next frame; [redraw] asks for that frame now. */
fun controller.TextPropController.refresh(redraw: Boolean) {
    if (redraw) com.badlogic.gdx.Gdx.graphics?.requestRendering()
}

/** Kind 17: the model selected on the editor canvas. */
val app.ui.visualizer.JalveMexViewModel.selectedModel: com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model?
    get() = visualizerScreen?.selectedModel

/** Kind 18: the selected model when it is a text model. */
val app.ui.visualizer.JalveMexViewModel.selectedTextView: com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model?
    get() = visualizerScreen?.selectedModel?.takeIf {
        it is com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView ||
            it is com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.TextView
    }
