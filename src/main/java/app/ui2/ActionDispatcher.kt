/*
 * Packs one deferred UI action into a no-argument function. The constructor stores a target, an
 * integer kind and an argument, and invoke picks the action by kind and casts target and arg to
 * the types that branch expects. Most branches open a dialog, a page or a system screen and return
 * Unit. Kinds 3, 10, 11 and 19 instead build and return a popup with its changeListener set, and
 * kinds 1 and 4 return what they create. Nothing is kept between calls, so invoking one instance
 * twice repeats the action.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.addsong.AddSongToPlaylistFragment
import app.album.detail.AlbumDetailFragment
import P6.AnimationPackViewModel
import P6.NumberInputWatcher
import app.artist.ArtistDetailFragment
import app.artist.OpenAlbumCoroutine
import app.billing.BillingIntents
import N3.ConsentManager
import N3.PopupWindowHolder
import app.database.PlaylistEntry
import app.di.EntryPoint
import app.dropdown.DropdownSelectionHandler
import app.effect.EffectHolder
import R6.EffectItemViewHolder
import app.effectselect.EffectSelector
import visualizer3.GdxApp
import app.listmenu.ListPopupHandler
import app.listpopup.ListDropdownPopup
import app.listpopup.ListPopup
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.Song
import app.options.OptionsPopup
import app.permission.PermissionHelper
import app.playlistdetail.PlaylistDetailFragment
import app.popup.BasePopup
import app.propeditor.AddingModelFragment
import app.visualizer3.EditProp
import app.res.ActivityComponentImpl
import app.res.ViewIds
import app.search2.PlaylistSearchFragment
import app.songs.SongsFragment
import app.sort.dialog.ChangeCoverDialogFragment
import app.ui.base.BaseActivity
import app.ui.multiselect.MultiSongSelectedFragment
import app.ui11.FoldersFragment
import app.viewmodel.ModelsViewModel
import app.visualizer.viewmodel.FunctionObserver
import app.visualizerpreset.VisualizerPresetDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hostedActivity
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view.ProgressMusicView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView
import app.di.executors.EntryPoints
import flow.slot.MultiActionFunction

/**
 * target and arg are untyped, and every branch casts them, so a kind paired with the wrong objects
 * fails with ClassCastException only when invoke runs, not at construction.
 */
class ActionDispatcher(val target: Any?, val kind: Int, val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val song = arg as Song
                val dialog = ChangeCoverDialogFragment()
                // Kinds 0, 2, 9 and 16 build the same payload (the song under value_id,
                // type_change_cover 1) and differ only in the fragment that shows it; albums use
                // type 3 and artist thumbnails type 4.
                dialog.arguments = bundleOf(Pair("value_id", song), Pair("type_change_cover", 1))
                (target as BindingFragmentNameHolder).showChildDialog(dialog)
                Unit
            }
            // Returns whatever createFrameBuffer yields for this app and view, not Unit.
            1 -> ProgressMusicView.createFrameBuffer(target as GdxApp, arg as ProgressMusicView)
            2 -> {
                val song = arg as Song
                val dialog = ChangeCoverDialogFragment()
                dialog.arguments = bundleOf(Pair("value_id", song), Pair("type_change_cover", 1))
                (target as PlaylistDetailFragment).showChildDialog(dialog)
                Unit
            }
            3 -> {
                var m: BasePopup? = null
                // The popup comes from the activity's component, so the view must be attached to a
                // hosting activity; if hostedActivity or the entry-point lookup gives null, invoke
                // returns null and no listener is set.
                val activity = (target as ViewGroup).hostedActivity()
                if (activity != null) {
                    val entryPoint = EntryPoints.get(activity, EntryPoint::class.java)
                    if (entryPoint != null) {
                        m = (entryPoint as ActivityComponentImpl).basePopup()
                        m.changeListener = MultiActionFunction(1, arg as AnimationPackViewModel)
                    }
                }
                m
            }
            4 -> NumberInputWatcher(target as EditProp, arg as ConsentManager)
            5 -> {
                val listener = (target as EffectItemViewHolder).adapter.onItemClick
                // The holder is passed with true; when the adapter has no onItemClick, the ?. call
                // skips it and Unit is still returned.
                listener?.invoke(arg as EffectHolder, true)
                Unit
            }
            6 -> {
                // Kind 6 runs exactly the same click dispatch as kind 5.
                val listener = (target as EffectItemViewHolder).adapter.onItemClick
                listener?.invoke(arg as EffectHolder, true)
                Unit
            }
            7 -> {
                val song = arg as Song
                val fragment = MultiSongSelectedFragment()
                fragment.arguments = bundleOf(Pair("arg_song_selected", song))
                (target as MainActivity).addFragment(fragment, ViewIds.frContainer)
                Unit
            }
            8 -> {
                // Only the playlist wrapped by the entry is forwarded, together with type_add 1.
                val playlist = (arg as PlaylistEntry).playlist
                val fragment = AddSongToPlaylistFragment()
                fragment.arguments = bundleOf(Pair("value_playlist", playlist), Pair("type_add", 1))
                (target as PlaylistSearchFragment).addFragment(fragment)
                Unit
            }
            9 -> {
                val song = arg as Song
                val dialog = ChangeCoverDialogFragment()
                dialog.arguments = bundleOf(Pair("value_id", song), Pair("type_change_cover", 1))
                (target as SongsFragment).showChildDialog(dialog)
                Unit
            }
            10 -> {
                val context = (target as MyCustomRecyclerView).context
                val m: BasePopup = ListPopup(context)
                // The popup is made from the list view's context and returned with its listener
                // bound to the handler; kind 11 follows the same shape with the dropdown popup.
                m.changeListener = MultiActionFunction(2, arg as ListPopupHandler)
                m
            }
            11 -> {
                val context = (target as MyCustomRecyclerView).context
                val m: BasePopup = ListDropdownPopup(context)
                m.changeListener = MultiActionFunction(3, arg as DropdownSelectionHandler)
                m
            }
            12 -> {
                val helper = target as PermissionHelper
                val activity = helper.activity as BaseActivity<*>
                // Reading value forces the Lazy to produce the permission string; the second read
                // below returns the same cached value.
                val permission = helper.permission as Lazy<*>
                // With no rationale due, the system permission request is launched; when the
                // activity reports a rationale should be shown, this app's details page in system
                // settings opens instead.
                if (!activity.shouldShowRequestPermissionRationale(permission.value as String)) {
                    val value = permission.value as String
                    (arg as ActivityResultLauncher<String>).launch(value)
                } else {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val context = helper.activity as BaseActivity<*>
                    // Uri.fromParts builds a package: URI with this app's package name, which
                    // points the settings screen at this app.
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                }
                Unit
            }
            13 -> {
                ((target as EffectSelector).selection.value as MutableLiveData<EffectHolder>).setValue(arg as EffectHolder)
                Unit
            }
            14 -> {
                val fragment = target as AddingModelFragment
                val value = (fragment.viewModel.value as ModelsViewModel).modelList.value as MutableLiveData<*>
                val view = arg as MyCustomRecyclerView
                val listener = AvoidDoubleClickListener(view, 14, fragment)
                // Each invoke registers another observer tied to the fragment's lifecycle, removed
                // when the fragment is destroyed; invoking twice leaves two observers on the model
                // list.
                value.observe(fragment, FunctionObserver(6, listener))
                Unit
            }
            15 -> {
                val album = arg as Album
                val dialog = ChangeCoverDialogFragment()
                dialog.arguments = bundleOf(Pair("value_id", album), Pair("type_change_cover", 3))
                (target as AlbumDetailFragment).showChildDialog(dialog)
                Unit
            }
            16 -> {
                val song = arg as Song
                val dialog = ChangeCoverDialogFragment()
                dialog.arguments = bundleOf(Pair("value_id", song), Pair("type_change_cover", 1))
                (target as AlbumDetailFragment).showChildDialog(dialog)
                Unit
            }
            17 -> {
                val fragment = target as ArtistDetailFragment
                val scope = fragment.lifecycleScope
                // launchWhenCreated holds the block until the fragment reaches CREATED and
                // suspends it while the lifecycle is below that state; the scope cancels it on
                // destroy.
                scope.launchWhenCreated { OpenAlbumCoroutine(arg as Album, fragment)() }
                Unit
            }
            18 -> {
                // The artist is converted to its thumbnail form before being sent with
                // type_change_cover 4.
                val thumb = (arg as Artist).toArtistThumb()
                val dialog = ChangeCoverDialogFragment()
                dialog.arguments = bundleOf(Pair("value_id", thumb), Pair("type_change_cover", 4))
                (target as ArtistDetailFragment).showChildDialog(dialog)
                Unit
            }
            19 -> {
                val m: BasePopup = OptionsPopup(target as Context)
                m.changeListener = MultiActionFunction(11, arg as PopupWindowHolder)
                m
            }
            20 -> {
                val dialog = target as VisualizerPresetDialog
                // The preset is nullable; with no selection the VIP check is skipped and the
                // dialog closes as it would for a free preset.
                val preset = dialog.presetViewModel().selectedPreset().value as VisualizerPreset?
                // VIP presets send users without VIP to the billing screen
                if (preset != null && preset.isVip) {
                    if (!dialog.sharedPref.isVip()) {
                        // The billing intent needs a Context, taken from the ViewPager2 passed as
                        // arg; both returns here leave the dialog open and the result untouched.
                        val context = (arg as ViewPager2).context ?: return Unit
                        dialog.startActivity(BillingIntents.newIntent(context))
                        return Unit
                    }
                }
                (dialog.presetViewModel().presetResult.value as MutableLiveData<Pair<Any?, Boolean>>).setValue(Pair(null, false))
                // Reached for free presets, no selection or VIP users: after the result LiveData
                // gets Pair(null, false), the selecting flag is cleared and the dialog dismissed.
                dialog.isSelecting = false
                dialog.dismissDialog(false, false)
                Unit
            }
            else -> {
                // Fallback for every kind above 20 and every negative kind: only the folder's name
                // is passed, as name_folder, to a new page added from the folders fragment.
                val name = (arg as Folder).name
                val fragment = BindingFragmentNameHolder()
                fragment.arguments = bundleOf(Pair("name_folder", name))
                (target as FoldersFragment).addFragment(fragment)
                Unit
            }
        }
    }
}
