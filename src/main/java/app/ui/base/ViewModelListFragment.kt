/*
 * A bottom sheet version of the list with ads, using one adapter and one RecyclerView and sharing
 * the activity's MusicViewModel. onViewCreated hides the empty state's ad and requests one.
 * showItems places ad items among the given list or shows the empty state, and remembers the list
 * so the ad observer can redraw it when an ad arrives.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import app.ads4.NativeAdItem
import app.player.MusicViewModel

abstract class ViewModelListFragment<T : ViewBinding> :
	BindingBottomSheetFragment<T>() {

	val viewModel: MusicViewModel by activityViewModels()

	open val adapter: SongListAdapter?
		get() = null
	open val recyclerView: RecyclerView?
		get() = null
	open val adViewModel: BaseAdViewModel?
		get() = null
	open val noResultBinding: LayoutNoResultBinding?
		get() = null

	private var lastItems: List<*>? = null

	override fun onInitViews() {
		adViewModel?.nativeAdState?.observe(this@ViewModelListFragment) { item ->
			item ?: return@observe
			// Before any list arrives the ad is shown alone; after that the last list is rebuilt
			// so the new ad fills its ad slots.
			if (lastItems == null) adapter?.submitList(listOf(NativeAdItem(item))) else showItems(lastItems)
		}
	}

	fun showItems(list: List<*>?) {
		if (list == null) return
		lastItems = list
		// This local viewModel is the ad view model and hides the activity-scoped MusicViewModel
		// property of the same name; without an ad view model the list is only recorded.
		val viewModel = adViewModel ?: return
		val safeContext = requireContext()

		if (list.isEmpty()) {
			if (!viewModel.isOffline()) {
				noResultBinding?.bigNativeNoResult?.visible()
			}
			noResultBinding?.root?.visible()
			recyclerView?.invisible()
		} else {
			noResultBinding?.root?.invisible()
			recyclerView?.visible()

			if (viewModel.isOffline()) {
				adapter?.setItems(list)
			} else {
				val finalList = ArrayList<Any?>()
				val itemCount = list.size

				val adItem = viewModel.nativeAdState

				if (itemCount == 1) {
					finalList.addAll(list)
					finalList.add(NativeAdItem(adItem.value as NativeAd?))
				} else {
					// Native ads follow the 2nd, 16th and 25th item.
					list.forEachIndexed { index, item ->
						finalList.add(item)
						if (index in intArrayOf(1, 15, 24)) {
							finalList.add(NativeAdItem(adItem.value as NativeAd?))
						}
					}
				}

				adapter?.submitList(finalList)
			}
		}
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		noResultBinding?.bigNativeNoResult?.invisible()
		adViewModel?.loadDefaultNative()
	}
}
