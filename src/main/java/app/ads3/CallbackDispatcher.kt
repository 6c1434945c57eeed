package app.ads3

import android.app.Activity
import android.view.View
import androidx.lifecycle.b0_2
import app.res.StringResources
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.LoadImageFoldersSuspend
import app.evmerex.GetMoreThemeVisualizerFragment
import app.evmerex.ThemeStoreFragment
import app.evmerex.WirelessSettingsActivity
import app.ui.base.BaseActivity
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseDetailFragment
import app.ui.base.ConfirmSortListener
import com.android.volley.VolleyError
import com.google.android.gms.internal.ads.ca_2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentGetMoreThemeVisualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import F1.j_2
import W2.n_2
import z4.l_2
import java.util.ArrayList

/**
 * One class serves several callback interfaces; type picks the branch in v and e, and target is
 * cast to what each callback needs.
 */
class CallbackDispatcher(val type: Int, val target: Any) : n_2, j_2, l_2, g.b_2, S0.j_2, g4.g_2 {
	// Refresh requested
	override fun a() {
		val fragment = target as BaseDetailFragment<*, *>
		fragment.viewModel.loader.refresh()
	}
	
	// User earned the reward
	override fun b(rewardItem: ca_2) {
		val ad = target as InterRewardAd
		ad.pendingReward = rewardItem
	}
	
	// Checked chips changed
	override fun c(chipGroup: ChipGroup, checkedIds: ArrayList<Int>) {
		val fragment = target as FeedbackActivity
		// Rebuilds the string from empty each time, so it holds only the chips checked now, each
		// followed by a comma.
		fragment.selectedChips = ""
		
		checkedIds.forEach {
			fragment.selectedChips = fragment.selectedChips.plus(
				(fragment.binding.chipGroup.findViewById<View>(it) as Chip).text.toString() + ","
			)
		}
		fragment.onInputChanged(true)
	}
	
	// Request failed
	override fun v(error: VolleyError?) {
		// Type 1 targets WirelessSettingsActivity; any other type is treated as
		// ThemeStoreFragment.
		when (type) {
			1 -> {
				val fragment = target as WirelessSettingsActivity
				fragment.onLoadFailed()
			}
			else -> {
				val fragment = target as ThemeStoreFragment
				// Hides the list, loading and no-internet views so only the request-failed view
				// shows.
				fragment.binding.rcvTheme.gone()
				fragment.binding.layoutLoading.gone()
				fragment.binding.layoutNoInternet.gone()
				fragment.binding.layoutRequestFailed.visible()
				
			}
		}
	}
	
	// Configures the tab at the given position
	override fun f(tab: z4.g_2, position: Int) {
		val fragment = target as GetMoreThemeVisualizerFragment
		// Only positions 0 and 1 get a title; others keep their text but still switch the page.
		when (position) {
			0 -> {
				tab.a(fragment.getString(StringResources.visualize_store))
			}
			
			1 -> {
				tab.a((fragment.getString(StringResources.my_visualizer)))
			}
		}
		(fragment.binding as FragmentGetMoreThemeVisualizerBinding).viewPager.setCurrentItem(
			tab.d,
			true
		);
	}
	
	// Activity result or permission result
	override fun e(value: Any?) {
		when (type) {
			// Type 4 navigates with the returned data only when the result is RESULT_OK.
			4 -> {
				val fragment = target as BaseActivity
				value.let {
					it as g.a_2
					if (it.c == Activity.RESULT_OK) {
						fragment.navigator?.invoke(it.x)
					}
				}
			}
			
			// Type 6 rebuilds the UI and runs the sort listener only on RESULT_OK.
			6 -> {
				value.let {
					it as g.a_2
					if (it.c == Activity.RESULT_OK) {
						val fragment = target as BaseBindingFragment<*>
						fragment.initUi()
						b0_2.f(fragment)
							.a(ConfirmSortListener(fragment, null))
					}
				}
			}
			
			else -> {
				// Any other type expects a Boolean and loads image folders on a background
				// coroutine only when it is true.
				if (value as Boolean) {
					val fragment = target as ChangeCoverDialogFragment
					b0_2.f(fragment).launchIO(LoadImageFoldersSuspend(fragment, null))
				}
			}
		}
	}
}
