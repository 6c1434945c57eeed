/*
 * Shows a list in up to two RecyclerViews with native ad items mixed in, or an empty-state layout.
 * Subclasses supply the views, adapters and ad view model through open properties that default to
 * null, so steps on a missing one are skipped. submitItems builds and shows the list and remembers
 * it, and the ad observer set up in onInitViews rebuilds that list once an ad arrives.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getManager
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import app.ads4.NativeAdItem

abstract class BaseListFragment<T : ViewBinding> : BindingFragment<T>() {

	open val adapter: SongListAdapter?
		get() = null
	open val secondaryAdapter: SongListAdapter?
		get() = null

	open val adViewModel: BaseAdViewModel?
		get() = null

	open val recyclerView: RecyclerView?
		get() = null
	open val secondaryRecyclerView: RecyclerView?
		get() = null
	open val noResultBinding: LayoutNoResultBinding?
		get() = null

	open val isGridLayout: Boolean
		get() = false

	/**
	 * Last list passed to submitItems, kept so an ad that arrives later can rebuild the list with
	 * it.
	 */
	private var lastItems: List<*>? = null


	override fun onInitViews() {
		val viewModel = adViewModel ?: return
		// A null ad is ignored. In grid mode a new ad changes nothing. Otherwise a missing or
		// empty list is replaced by the ad alone in both adapters, and a shown list is rebuilt so
		// it picks up the new ad.
		viewModel.nativeAdState.observe(this) { item ->
			val adWrapper = listOf(
				NativeAdItem(item ?: return@observe)
			)
			if (!isGridLayout) {
				val shownItems = lastItems
				if (shownItems.isNullOrEmpty()) {
					adapter?.submitList(adWrapper)
					secondaryAdapter?.submitList(adWrapper)
				} else {
					submitItems(shownItems)
				}
				onAdShown()
			}
		}
	}

	/** Called once this list has shown its native ad item (the item was submitted to the adapters). */
	open fun onAdShown() {}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		noResultBinding?.bigNativeNoResult?.invisible()
		loadAdsIfNeeded()
	}

	fun submitItems(items: List<*>?) {
		lastItems = items
		// Without an ad view model the items are only recorded, not shown.
		val viewModel = adViewModel ?: return
		val safeContext = requireContext()

		if (items.isNullOrEmpty()) {
			if (!viewModel.isOffline()) {
				noResultBinding?.bigNativeNoResult?.visible()
			}
			noResultBinding?.root?.visible()
			recyclerView?.invisible()
			secondaryRecyclerView?.invisible()
			return
		}

		noResultBinding?.root?.invisible()

		if (isGridLayout) {
			recyclerView?.visible()
			secondaryRecyclerView?.invisible()
		} else {
			// A screen with one list shows it in either mode.
			if (secondaryRecyclerView == null) recyclerView?.visible() else recyclerView?.invisible()
			secondaryRecyclerView?.visible()
		}

		// Offline lists get a two-column grid and no ad items.
		if (viewModel.isOffline()) {
			recyclerView?.layoutManager = GridLayoutManager(safeContext, 2)
			adapter?.setItems(items)
			secondaryAdapter?.setItems(items)
			return
		}

		// For example three items a, b, c become a, b, ad, c, and a single item gets one ad after
		// it; each ad item wraps the current ad value, which may still be null.
		val finalList = ArrayList<Any?>()
		val itemCount = items.size
		val adItem = viewModel.nativeAdState

		if (itemCount == 1) {
			finalList.addAll(items)
			finalList.add(NativeAdItem(adItem.value as NativeAd?))
		} else {
			// Native ads follow the 2nd, 16th and 25th item.
			items.forEachIndexed { index, item ->
				finalList.add(item)
				if (index in intArrayOf(1, 15, 24)) {
					finalList.add(NativeAdItem(adItem.value as NativeAd?))
				}
			}
		}

		adapter?.submitList(finalList)
		recyclerView?.layoutManager = safeContext.getManager(finalList)
		secondaryAdapter?.submitList(finalList)
	}

	open fun loadAdsIfNeeded() {
		adViewModel?.loadDefaultNative()
	}
}
