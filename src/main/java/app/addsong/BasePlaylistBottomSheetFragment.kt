package app.addsong

import android.app.AlertDialog
import android.content.Context
import app.di.PrefsEntryPoint
import dagger.hilt.android.EntryPointAccessors
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ads4.NativeAdItem
import app.player.MusicViewModel
import app.ui.base.BaseAdViewModel
import app.ui.base.BindingBottomSheetFragment
import app.ui.base.SongListAdapter
import app.util.DialogFactory
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding

/**
 * Base of the add-to-playlist sheet: a bottom sheet with one playlist list, the activity-scoped
 * MusicViewModel, a native ad in the list and a no-result view, and a loading dialog while songs
 * are written. The subclass gives the binding and the list parts through the getters.
 */
abstract class BasePlaylistBottomSheetFragment<T : ViewBinding> : BindingBottomSheetFragment<T>() {

    /** The activity's shared MusicViewModel (songs, favourites, playlists). */
    val musicViewModel: MusicViewModel by activityViewModels()

    /** The sheet layout mode (its height setting), which BottomSheetShowListener applies. */
    abstract val savedLayoutMode: Int

    /** Whether more than one row of the list may be selected. */
    open fun allowsMultiSelect(): Boolean = true

    abstract fun createViewBinding(): T

    abstract fun getAdapter(): SongListAdapter

    abstract fun getPlaylistViewModel(): BaseAdViewModel

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getNoResultLayout(): LayoutNoResultBinding

    private var loadingDialog: AlertDialog? = null

    private var itemsShown = false

    override fun createBinding(): T = createViewBinding()

    /** Injects the add-to-playlist sheet's PlayerPrefs (its layout mode is read from them). */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is AddOneSongToPlaylistFragment) {
            pref = EntryPointAccessors.fromApplication(context, PrefsEntryPoint::class.java).playerPrefs()
        }
    }

    override fun getThemeResId(): Int = savedLayoutMode

    override fun onInitViews() {
        // A loaded native ad is shown in the list until the items arrive.
        getPlaylistViewModel().nativeAdState.observe(this) { item ->
            if (itemsShown) return@observe
            getAdapter().submitList(listOf(NativeAdItem(item ?: return@observe)))
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        getNoResultLayout().bigNativeNoResult.invisible()
        getPlaylistViewModel().loadDefaultNative()
    }

    /**
     * Shows [list] in the adapter, with native ads after the 2nd, 16th and 25th row while online;
     * an empty list shows the no-result view, null changes nothing.
     */
    fun showItems(list: List<*>?) {
        if (list == null) return
        itemsShown = true
        val viewModel = getPlaylistViewModel()
        val noResult = getNoResultLayout()
        val recyclerView = getRecyclerView()
        if (list.isEmpty()) {
            if (!viewModel.isOffline()) noResult.bigNativeNoResult.visible()
            noResult.root.visible()
            recyclerView.invisible()
            return
        }
        noResult.root.invisible()
        recyclerView.visible()
        if (viewModel.isOffline()) {
            getAdapter().setItems(list)
            return
        }
        val ad = viewModel.nativeAdState.value as NativeAd?
        val finalList = ArrayList<Any?>()
        if (list.size == 1) {
            finalList.addAll(list)
            finalList.add(NativeAdItem(ad))
        } else {
            list.forEachIndexed { index, item ->
                finalList.add(item)
                if (index in intArrayOf(1, 15, 24)) finalList.add(NativeAdItem(ad))
            }
        }
        getAdapter().submitList(finalList)
    }

    /** Shows the loading dialog (one at a time), then runs [action]. */
    fun showLoading(action: () -> Unit) {
        loadingDialog = DialogFactory.showLoadingDialog(requireContext()) ?: loadingDialog
        action()
    }

    /** Closes the loading dialog that [showLoading] opened, if it is still showing. */
    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
    }
}
