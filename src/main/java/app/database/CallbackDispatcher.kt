/*
 * Packs many unrelated one-argument callbacks into a single class: each instance holds an integer
 * kind and a captured target, and invoke switches on that kind to cast the target and the argument
 * to the types the branch expects, then runs one action. Some kinds return a Boolean and act as
 * predicates that compare the argument with the target's current selection. Others update views,
 * adapters or stored data and return Unit, while kinds 15, 16 and the default branch return
 * whatever their delegated call returns. The kind chosen at construction must fit the target's
 * real type, because branches cast without checking and a mismatch only throws ClassCastException
 * when the callback runs.
 */
package app.database

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.setNativeAd
import android.util.Log
import android.view.View
import com.bumptech.glide.c_2
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setBoolean
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogOptionMoreBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogCreatePlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogQuitBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentCreatePlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.EditorGroupLayout
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.MyVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.ToolBar
import base.ListScroller
import controller.TextPropController
import app.cover.PlaylistCoverLoader
import app.playlist2.CreatePlaylistDialogFragment as CreatePlaylistDialog
import app.playlist2.CreatePlaylistFragment
import app.visualization2.ModelEditor
import effectpicker.EffectPicker
import app.home.HomeFragment
import intro.IntroFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layerlist.ModelListDialog
import layerlist.TextLayerListDialog
import app.model2.OptionItem
import adapter.ImageAdapter as StringOptionAdapter
import app.ui.hilt.ImageSelectDialog as StringOptionFragment
import picker.ModelPickerAdapter
import picker.OptionPickerAdapter
import picker.TextPickerAdapter
import app.playlist.dialog.PlaylistOptionsDialog as PlaylistOptionBottomSheet
import prop.PropOption
import quit.QuitDialog
import app.search2.AlbumSearchDetailFragment as SearchAlbumFragment
import app.search2.ArtistSearchDetailFragment as SearchArtistFragment
import app.search2.SearchDetailFragment as SearchFolderFragment
import app.search2.PlaylistSearchFragment as SearchPlaylistFragment
import app.search2.AlbumsTabFragment as SearchSongFragment
import app.main.BaseViewBindingFragment as TabFragment
import app.ui.fragment.SpriteManagerFragment as TextPickerFragment
import toolbar.ToolBarItem
import androidx.collection.LongSparseArray
import app.model2.Song

// Single-argument callback; `kind` selects which action runs against the captured `target`.
class CallbackDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /** The create-playlist page's native ad (kind 4). */
    constructor(fragment: CreatePlaylistFragment) : this(4, fragment)

    /**
     * The argument's meaning depends on kind. For example, kind 8 expects an ArrayList of results,
     * while kinds 22 to 24 expect a Layer, so callers must pass the type that matches the kind
     * they built.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 hands a map of song lists keyed by long id straight to the DAO's update and
            // yields Unit.
            0 -> { (target as PlaylistSongDao).update(p1 as LongSparseArray<ArrayList<Song>>); Unit }
            // Kind 1 is a predicate: it is true only when the given layer's models contain the
            // model currently held by the editor.
            1 -> (p1 as Layer).models.contains((target as ModelEditor).model)
            // A null playlist skips the whole block, and the branch still returns Unit.
            2 -> { (p1 as PlaylistWithSongs?)?.let {
                target as PlaylistOptionBottomSheet
                val binding = target.binding as BottomSheetDialogOptionMoreBinding
                binding.tvName.text = it.playlist.name
                // The first song, if any, becomes the cover source for custom playlists. An empty
                // song list gives null.
                val item = if(it.songs.isNotEmpty()) it.songs[0] else null
                val isToDefinePlaylist = it.playlist.isDefault
                // Default playlists get a fixed icon and background chosen by id, from 1 to 4. Any
                // other id leaves the image view as it was.
                if (isToDefinePlaylist!!) {
                    when(it.playlist.id){
                        1L -> {
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setBackgroundColor(
                                target.requireActivity().getColor(
                                    R.color
                                        .bg_playlist_fav_large
                                )
                            )
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setImageResource(R.drawable.ic_playlist_favorite_large)
                        }
                        2L -> {
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setBackgroundColor(
                                target.requireActivity().getColor(
                                    R.color
                                        .bg_playlist_recent_played_large
                                )
                            )
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setImageResource(
                                R.drawable.ic_playlist_recent_play_large
                            )
                        }
                        3L -> {
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setBackgroundColor(
                                target.requireActivity().getColor(R.color.bg_playlist_recent_add_large)
                            )
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setImageResource(
                                R.drawable.ic_playlist_recent_add_large
                            )
                        }
                        4L -> {
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setBackgroundColor(
                                target.requireActivity().getColor(R.color.bg_playlist_most_listen_large)
                            )
                            (target.binding as BottomSheetDialogOptionMoreBinding).ivImage.setImageResource(
                                R.drawable.ic_playlist_most_listen_large
                            )
                        }
                        else -> {}
                    }
                } else {
                    // Custom playlists load their cover from the playlist and its first song at
                    // size 400, with the loader bound to the sheet's lifecycle.
                    val picture = PlaylistCoverLoader(target.lifecycle)
                    picture.load(
                        (target.binding as BottomSheetDialogOptionMoreBinding).ivImage,
                        it.playlist,
                        item,
                        400
                    )
                }
                // The option list is built differently for custom and default playlists. Custom
                // ones get a pin entry at the front and their editing actions at the end.
                if (isToDefinePlaylist == false) {
                    if (it.playlist.isPinned == true) {
                        // The pin entry toggles with the playlist state: a pinned playlist offers
                        // unpin with id -1, and an unpinned one offers pin with id 0. It is
                        // inserted at index 0, ahead of any options already present.
                        target.options.add(0, OptionItem(R.drawable.ic_unpin, -1, App.instance.getString(R.string.un_pin_playlist)))
                    } else {
                        target.options.add(0, OptionItem(R.drawable.ic_pin, 0, App.instance.getString(R.string.pin_playlist)))
                    }
                    // These are appended in this order, with ids add song 9, rename 10, change
                    // cover 4, share 5 and delete 6.
                    target.options.addAll(
                        arrayListOf(
                            OptionItem(
                                R.drawable.ic_add_song,
                                9,
                                App.instance.getString(R.string.add_song)
                            ),
                            OptionItem(
                                R.drawable.ic_rename,
                                10,
                                App.instance.getString(R.string.rename)
                            ),
                            OptionItem(
                                R.drawable.ic_cover,
                                4,
                                App.instance.getString(R.string.change_cover)
                            ),
                            OptionItem(
                                R.drawable.ic_share,
                                5,
                                App.instance.getString(R.string.share)
                            ),
                            OptionItem(
                                R.drawable.ic_delete,
                                6,
                                App.instance.getString(R.string.action_delete)
                            )
                        )
                    )
                } else {
                    // Default playlists offer add song only when canAddSong is true, and they
                    // always get share, so they end with one or two appended options.
                    if (it.playlist.canAddSong == true) {
                        target.options.add(OptionItem(R.drawable.ic_add_song, 9, App.instance.getString(R.string.add_song)))
                    }
                    target.options.add(OptionItem(R.drawable.ic_share, 5, App.instance.getString(R.string.share)))
                }
                // Items are added to target.options rather than replacing it, so each run adds to
                // whatever the list already holds before the adapter receives it.
                target.optionAdapter.setItems(target.options)
            }
                Unit
            }
            // Kind 3 shows the dialog's ad container and binds the ad when one arrives. A null ad
            // hides the container instead.
            3 -> { val nativeAd = p1 as NativeAd?
                val context = target as CreatePlaylistDialog
                nativeAd?.let {
                    (context.binding as DialogCreatePlaylistBinding).nativeAdLayout.visible()
                    (context.binding as DialogCreatePlaylistBinding).nativeAdLayout.setNativeAd(it)
                } ?: run {
                    (context.binding as DialogCreatePlaylistBinding).nativeAdLayout.gone()
                }
                Unit
            }
            // Kind 4 applies the same show-or-hide rule to the full-page create-playlist screen.
            4 -> { val nativeAd = p1 as NativeAd?
                val context = target as CreatePlaylistFragment
                nativeAd?.let {
                    (context.binding as FragmentCreatePlaylistBinding).nativeAdLayout.visible()
                    (context.binding as FragmentCreatePlaylistBinding).nativeAdLayout.setNativeAd(it)
                } ?: run {
                    (context.binding as FragmentCreatePlaylistBinding).nativeAdLayout.gone()
                }
                Unit
            }
            5 -> {
                target as TextPropController
                // The new text is stored first, and refresh(true) then redraws with it, so the
                // order of these two steps matters.
                target.textProp.text = p1 as String
                target.refresh(true)
                Unit
            }
            // Kind 6 matches by class name, so any instance of the same Effect class counts as
            // current. A null current effect makes the result false.
            6 -> {
                ((p1 as Effect)::class.java.name == (target as EffectPicker).currentEffect?.javaClass?.name)
            }
            // Kind 7 applies the same show-or-hide rule to the quit dialog's ad container.
            7 -> { val nativeAd = p1 as NativeAd?
                nativeAd?.let {
                    ((target as QuitDialog).binding as DialogQuitBinding).nativeAdLayout.visible()
                    (target.binding as DialogQuitBinding).nativeAdLayout.setNativeAd(it)
                } ?: run {
                    ((target as QuitDialog).binding as DialogQuitBinding).nativeAdLayout.gone()
                }
                Unit
            }
            8 -> { p1 as ArrayList<*>
                target as SearchAlbumFragment
                // The current query is copied into the adapter before the results are shown, so
                // they are drawn with that query. A null query leaves the adapter's previous
                // textQuery in place.
                val currentFolder: String? = target.viewModel.query.value as String?
                currentFolder?.apply {
                    target.albumAdapter.textQuery = this
                }
                target.showResults(p1)
                Unit
            }
            // Kind 9 applies the same query-then-show sequence to the artist search page.
            9 -> { p1 as ArrayList<*>
                target as SearchArtistFragment
                val currentFolder: String? = target.viewModel.query.value as String?
                currentFolder?.apply {
                    target.artistAdapter.textQuery = this
                }
                target.showResults(p1)
                Unit
            }
            // Kind 10 applies it to the folder search page.
            10 -> { p1 as ArrayList<*>
                target as SearchFolderFragment
                val currentFolder: String? = target.viewModel.query.value as String?
                currentFolder?.apply {
                    target.folderAdapter.textQuery = this
                }
                target.showResults(p1)
                Unit
            }
            // Unlike the other search kinds, kind 11 sets no query on an adapter and defers
            // showResults to a coroutine, so the callback returns before the results are shown.
            11 -> {
                p1 as ArrayList<*>
                target as SearchPlaylistFragment
                // showResults touches the list's views, so it runs on the main thread. The scope
                // is never kept, so the job is not cancelled with the fragment.
                CoroutineScope(Dispatchers.Main).launch {
                    target.showResults(p1)
                }
                Unit
            }
            // Kind 12 applies the query-then-show sequence through the song adapter.
            12 -> {
                p1 as ArrayList<*>
                target as SearchSongFragment
                val currentFolder: String? = target.viewModel.query.value as String?
                currentFolder?.apply {
                    target.songAdapter.textQuery = this
                }
                target.showResults(p1)
                Unit
            }
            // Each call flips the layout's expanded state, so two calls bring it back to where it
            // started.
            13 -> {
                (target as EditorGroupLayout).isExpand = !target.isExpand
                Unit
            }
            // Kind 14 is a predicate that is true when the argument string equals the adapter's
            // selected value.
            14 -> {
                (target as StringOptionAdapter).selected == p1 as String
            }
            // The view is passed to the ToolBar helper together with the toolbar, and the helper's
            // return value becomes this callback's result.
            15 -> {
                target as ToolBar
                ToolBar.onNavigationClick(target, p1 as View)
            }
            // Kind 16 does the same for a menu item, using the item as the first argument.
            16 -> {
                target as ToolBarItem
                ToolBar.onMenuItemClick(target, p1 as View)
            }
            // Kind 17 is an equality test against the editor's selected model, and it is false
            // when nothing is selected and the argument is non-null.
            17 -> {
                p1 == (target as ModelListDialog).editorViewModel.selectedModel
            }
            // Kind 18 makes the same equality test against the selected text view.
            18 -> {
                p1 == (target as TextLayerListDialog).editorViewModel.selectedTextView
            }
            // Kind 19 reads the adapter through the fragment's lazy holder, so the adapter is
            // created on first use if needed, and then replaces its data with the given list.
            19 -> {
                target as StringOptionFragment
                (target.adapterLazy.value as StringOptionAdapter).setData(p1 as List<*>)
                Unit
            }
            20 -> {
                target as IntroFragment
                // The flag is written before the next Activity starts, built by c_2.d from the
                // fragment's context, so the preference is already set when that screen opens.
                target.sharedPref.sharedPref.setBoolean("open_app", true)
                target.startActivity(c_2.d(target.requireContext()))
                Unit
            }
            21 -> {
                // Kind 21 ignores any selection that is a HomeFragment. For other selections, only
                // the tab that is itself selected scrolls its list to the top, and a null
                // listScroller skips the scroll.
                val selected = p1 as? TabFragment<*>
                if (p1 !is HomeFragment) {
                    target as TabFragment<*>
                    if (target == selected) {
                        Log.d("hehehezz", "initObserver: ${target.javaClass.name}")
                        target.listScroller?.let { ListScroller.scrollToTop(it) }
                    }
                }
                Unit
            }
            22 -> {
                // Kind 22 is true when the layer equals the first element of the captured pair,
                // and the second element is not used.
                p1 as Layer == (target as Pair<*, *>).first
            }
            23 -> {
                p1 as Layer
                // Kind 23 is true when the layer holds the model currently selected in the picker
                // adapter.
                p1.models.contains((target as ModelPickerAdapter).selectedModel)
            }
            24 -> {
                p1 as Layer
                // Kind 24 is true when the layer holds the captured model itself.
                p1.models.contains(target as Model)
            }
            25 -> {
                // Kind 25 is true when the string equals the text picker's selected value.
                p1 as String == (target as TextPickerAdapter).selected
            }
            26 -> {
                p1 as PropOption
                (target as OptionPickerAdapter).selected == p1
            }
            27 -> {
                // The editor's screen, taken while the editor was there (it is removed by now).
                (target as android.app.Activity).finish()
                Unit
            }
            28 -> {
                // Kind 28 builds its list from the argument: for example, an input of [a, b]
                // becomes [null, a, b] before it reaches the adapter.
                p1 as List<*>
                target as TextPickerFragment
                (target.adapterLazy.value as TextPickerAdapter).apply {
                    // A leading null entry precedes the real items.
                    val finalList: MutableList<Any?> = arrayListOf(null)
                    finalList.addAll(p1)
                    this.setData(finalList)
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 28 falls through to this branch, which treats the argument
                // as a preset and returns the result of loadVisualizer.
                target as MyVisualizer
                target.loadVisualizer(p1 as VisualizerPreset)
            }
        }
    }
}
