/*
 * Holds one function object that runs one of many click, text and selection handlers, chosen by an
 * integer kind fixed when it is built. Each branch casts the stored target and arg, and the
 * invoked argument p1, to the types that branch needs. A wrong pairing throws ClassCastException.
 * Most branches treat p1 as a clicked View. They either post a value to the target fragment's
 * liveData or pass arg on to a listener held by an adapter. Branch 12 returns the result of
 * invokeWith; every other branch returns Unit.
 */
package app.ui2

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MultiItemAdapter
import app.album.AlbumFragment
import app.album.detail.AlbumDetailFragment
import app.ui.artist.ArtistFragment
import app.artist.ArtistDetailFragment
import app.billing.BillingIntents
import colorpicker.ColorPickerDialog
import P6.ProcessorBase as ChangeNotifier
import app.ui11.FoldersFragment
import app.intents.ActivityIntents
import app.visualizer3.TextParams as AlphaModel
import app.visualizer3.ModelSelector
import app.visualizer3.TextParams
import player.callbacks.AlbumListener
import player.callbacks.FolderSelectionListener
import app.main.ConsentFormDismissedListener
import app.main.MainFragment
import app.main.NavigationLambda
import app.model2.Album
import app.model2.Artist
import app.model2.Folder
import app.model2.FolderItem
import app.model2.NavItem
import app.model2.OptionItem
import app.model2.Song
import app.playlistdetail.PlaylistDetailFragment
import app.propeditor.AddingModelFragment
import app.propeditor.AddingModelPathLambda
import app.propeditor.setAdapter
import app.search2.AlbumSearchDetailFragment
import app.search2.AlbumsTabFragment
import app.search2.ArtistSearchDetailFragment
import app.search2.SearchDetailFragment
import app.songlist.CoverChangeListener
import app.songlist.OnOptionItemListener
import app.songs.SongsFragment
import app.renbevia.RenbeViaFragment
import app.ui3.ItemAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invokeWith
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.replace
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogColorPickerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.sleeptimer.SleepTimerActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.VipActivity

/**
 * The target, kind and arg are fixed at construction, so each instance always runs the same branch
 * with the same captured item, such as the Song bound to one row. Only p1 changes from call to
 * call.
 */
class AvoidDoubleClickListener(
    val target: Any,
    val kind: Int,
    val arg: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 24 have their own branches. Any other value, including a negative one, falls
        // into the final else branch. That branch needs target to be a MultiItemAdapter whose
        // callback is a FolderSelectionListener.
        when (kind) {
            0 -> {
                // This cast only checks that p1 is a non-null View; the value is never used
                // afterwards. A null or non-View argument throws here, before the fragment is
                // touched.
                p1 as View
                val f = target as FolderDetailFragment
                // The single Song is wrapped in a one-element list so observers get the same
                // List<Song> shape as branches 18 and 23, which post a whole list.
                // LiveData.postValue delivers on the main thread. If it is posted twice before
                // delivery, only the last value arrives.
                f.liveData.postValue(arrayOf(arg as Song).toList())
            }
            1 -> {
                // Drops the pending runnable from the handler once the wait is cancelled
                (target as android.os.Handler).removeCallbacks(arg as Runnable)
            }
            2 -> {
                p1 as View
                val f = target as PlaylistDetailFragment
                f.liveData.postValue(arrayOf(arg as Song).toList())
            }
            3 -> {
                // The x of arg is handed to the e method of target; p1 is not read.
                val res = (arg as Ma.c_2).x
                (target as Ma.d_2).e(res)
            }
            4 -> {
                // Here p1 is the new text rather than a View, so this branch must be wired to a
                // text callback.
                p1 as String
                val p = target as AlphaModel
                // The text is written before notifyChanged(true) runs, so the notification sees
                // the updated value.
                p.text = p1
                (arg as ChangeNotifier).notifyChanged(true)
            }
            5 -> {
                p1 as View
                val f = target as AlbumSearchDetailFragment
                f.liveData.postValue((arg as Album).name)
            }
            6 -> {
                p1 as View
                val f = target as ArtistSearchDetailFragment
                f.liveData.postValue((arg as Artist).name)
            }
            7 -> {
                p1 as View
                val f = target as SearchDetailFragment
                f.liveData.postValue((arg as Folder).path)
            }
            8 -> {
                p1 as View
                val f = target as AlbumsTabFragment
                f.liveData.postValue(arrayOf(arg as Song).toList())
            }
            9 -> {
                p1 as View
                val f = target as SongsFragment
                f.liveData.postValue(arrayOf(arg as Song).toList())
            }
            10 -> {
                p1 as String
                val len = p1.length
                val act = arg as ObsaLorActivity
                // An empty string skips the model update but still hides the preview below. For
                // example, p1 = "" gives len 0, so only tvPreview becomes invisible.
                if (len > 0) {
                    // Only the first element of the pair, a TextParams, is used; the second is
                    // ignored.
                    val pair = target as Pair<TextParams, *>
                    val first = pair.first
                    first.text = p1
                    val vm = act.visualizerViewModel
                    // The view data is built from pair.first after its text is set, so swapping
                    // these steps would render the old text.
                    val json = BitmapTextView.instantiate(pair.first)
                    vm.changeView(ModelSelector(json))
                }
                act.binding.tvPreview.invisible()
            }
            11 -> {
                p1 as View
                val fragment = (target as ItemAdapter).listener as MainFragment
                // Ids 3, 6 and 7, and any unlisted id, reach the empty else and do nothing. Ids 2
                // and 4 run NavigationLambda with 2 and 1 respectively, inside runInBaseActivity.
                when ((arg as NavItem).id) {
                    0 -> fragment.startActivity(
                        ActivityIntents.getMoreThemeIntent(fragment.requireContext())
                    )
                    1 -> fragment.startActivity(
                        Intent(fragment.requireContext(), ScanMusicActivity::class.java)
                    )
                    2 -> fragment.runInBaseActivity { NavigationLambda(fragment, 2)() }
                    4 -> fragment.runInBaseActivity { NavigationLambda(fragment, 1)() }
                    5 -> fragment.startActivity(
                        Intent(fragment.requireContext(), SleepTimerActivity::class.java)
                    )
                    // VIP users open VipActivity; everyone else is sent to the billing intent.
                    8 -> if (fragment.sharedPref.isVip()) {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), VipActivity::class.java)
                        )
                    } else {
                        fragment.startActivity(
                            BillingIntents.create(fragment.requireContext())
                        )
                    }
                    9 -> fragment.startActivity(
                        Intent(fragment.requireContext(), SettingActivity::class.java)
                    )
                    10 -> fragment.consentManager.showPrivacyOptionsForm(
                        fragment.requireActivity(),
                        ConsentFormDismissedListener(0, fragment)
                    )
                    else -> {}
                }
            }
            12 -> {
                // This is the only branch whose result is not Unit. target, arg and p1 go to
                // invokeWith, and its return value is passed back unchanged.
                return invokeWith(target as (Any?, Any?) -> Any?, arg, p1)
            }
            13 -> {
                p1 as View
                val dialog = target as ColorPickerDialog
                // onColorSelected is nullable. When it is null, nothing is reported, but the
                // dialog is still dismissed below.
                dialog.onColorSelected?.invoke(
                    (arg as DialogColorPickerBinding).tvColor.text.toString()
                )
                dialog.dismiss()
            }
            14 -> {
                val out = target as MyCustomRecyclerView
                val model = arg as AddingModelFragment
                // p1 is read as a nullable Int, so null or any value other than 0, 1 or 2 changes
                // nothing. Branches 0 and 2 fill the same recycler with a 4-column grid. Branch 1
                // swaps to the child fragment container instead.
                when (p1 as Int?) {
                    0 -> {
                        val adapter = model.visualizerAdapter
                        // Branch 0 uses change listener 0 with the visualizer adapter, while
                        // branch 2 uses listener 1 with the image selector adapter. This lets the
                        // two grids report different selections.
                        adapter.changeListener = AddingModelPathLambda(model, 0)
                        out.setAdapter(adapter)
                        out.setLayoutManager(GridLayoutManager(out.getContext(), 4))
                        model.binding.rvModelAdding.visible()
                        model.binding.fragmentContainer.gone()
                    }
                    1 -> {  // TEXT
                        val frag = RenbeViaFragment()
                        frag.arguments = bundleOf("is_edit_text" to false)
                        // The grid and the fragment container are toggled together so that only
                        // one of them is visible; branches 0 and 2 set the opposite state.
                        model.binding.rvModelAdding.gone()
                        model.binding.fragmentContainer.visible()
                        model.childFragmentManager.replace(
                            model.binding.fragmentContainer, frag
                        )
                    }
                    2 -> {  // IMAGE
                        model.binding.rvModelAdding.visible()
                        model.binding.fragmentContainer.gone()
                        val selAdapter = model.imageSelectorAdapter
                        selAdapter.changeListener = AddingModelPathLambda(model, 1)
                        out.setAdapter(selAdapter)
                        out.setLayoutManager(GridLayoutManager(out.getContext(), 4))
                        // The storage check runs after the image adapter and layout are in place.
                        model.chkStorage(false)
                    }
                    else -> {}
                }
            }
            15 -> {
                p1 as View
                // This throws ClassCastException if the adapter's listener does not implement
                // CoverChangeListener; branch 16 has the same rule for OnOptionItemListener.
                val l = (target as ItemAdapter).listener as CoverChangeListener
                l.onFolderSelected(arg as FolderItem)
            }
            16 -> {
                p1 as View
                val l = (target as ItemAdapter).listener as OnOptionItemListener
                l.onOptionSelected(arg as OptionItem)
            }
            17 -> {
                p1 as View
                val f = target as AlbumFragment
                f.liveData.postValue((arg as Album).name)
            }
            18 -> {
                p1 as View
                val f = target as AlbumDetailFragment
                // Generic types are erased, so at runtime this only checks that arg is an
                // ArrayList. Its elements are not checked to be Songs. Branch 23 works the same
                // way.
                f.liveData.postValue(arg as ArrayList<Song>)
            }
            19 -> {
                p1 as View
                val f = target as AlbumDetailFragment
                f.liveData.postValue(arrayOf(arg as Song).toList())
            }
            20 -> {
                p1 as View
                val f = target as ArtistFragment
                f.liveData.postValue((arg as Artist).name)
            }
            21 -> {
                p1 as View
                val ma = target as MultiItemAdapter
                // The adapter's callback must implement AlbumListener; the clicked Album captured
                // in arg is passed to it.
                val al = ma.callback as AlbumListener
                al.onClick(arg as Album)
            }
            22 -> {
                p1 as View
                val f = target as ArtistDetailFragment
                f.liveData.postValue(arrayOf(arg as Song).toList())
            }
            23 -> {
                p1 as View
                val f = target as ArtistDetailFragment
                f.liveData.postValue(arg as ArrayList<Song>)
            }
            24 -> {
                p1 as View
                val f = target as FoldersFragment
                f.liveData.postValue((arg as Folder).path)
            }
            else -> {
                // This is the fallback for every unlisted kind, not just 25. It opens the captured
                // Folder through the adapter's FolderSelectionListener.
                p1 as View
                val ma = target as MultiItemAdapter
                val l = ma.callback as FolderSelectionListener
                l.openFolderDetail(arg as Folder)
            }
        }
        // Every branch except 12 reaches this line, so callers get Unit.
        return Unit
    }
}
