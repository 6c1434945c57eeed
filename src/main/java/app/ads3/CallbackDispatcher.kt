/*
 * CallbackDispatcher implements six listener interfaces and routes each callback to the object
 * held in target, casting target to the type that callback serves. type only matters for the two
 * callbacks with several branches. For Volley errors, 1 goes to WirelessSettingsActivity and any
 * other value goes to ThemeStoreFragment. For activity results, 4 and 6 expect an ActivityResult
 * and any other value expects a Boolean permission grant. Callers must pair type and target to
 * match, because a target of another type fails the cast with a ClassCastException.
 */
package app.ads3

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.res.StringResources
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.loadImageFoldersSuspend
import app.evmerex.GetMoreThemeVisualizerFragment
import app.evmerex.ThemeStoreFragment
import app.evmerex.WirelessSettingsActivity
import app.ui.base.BaseActivity
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseDetailFragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentGetMoreThemeVisualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity

class CallbackDispatcher(val type: Int, val target: Any) : OnUserEarnedRewardListener, Response.ErrorListener,
	TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Any>,
	SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {
	// Refresh requested
	override fun onRefresh() {
		val fragment = target as BaseDetailFragment<*>
		// A pull only clears its own spinner; the list follows the player's loading status.
		fragment.swipeRefreshLayout?.isRefreshing = false
	}
	
	// User earned the reward
	override fun onUserEarnedReward(rewardItem: RewardItem) {
		val ad = target as InterRewardAd
		// The stored reward makes InterRewardAd.dispatchResult report onWork instead of
		// onUserCancel once the ad closes.
		ad.pendingReward = rewardItem
	}
	
	// Checked chips changed
	override fun onCheckedChanged(chipGroup: ChipGroup, checkedIds: List<Int>) {
		val fragment = target as FeedbackActivity
		// The string is rebuilt from scratch on every change, so an unchecked chip drops out. For
		// example, checking chips "Bug" then "Crash" gives "Bug,Crash,", with a trailing comma.
		fragment.selectedChips = ""
		
		checkedIds.forEach {
			fragment.selectedChips = fragment.selectedChips.plus(
				(fragment.binding.chipGroup.findViewById<View>(it) as Chip).text.toString() + ","
			)
		}
		// Called only after selectedChips is fully rebuilt, so the activity sees the new value.
		fragment.onInputChanged(true)
	}
	
	// Request failed
	override fun onErrorResponse(error: VolleyError?) {
		when (type) {
			1 -> {
				val fragment = target as WirelessSettingsActivity
				fragment.showRequestFailed()
			}
			else -> {
				// Every type other than 1 lands here, so this target must be a ThemeStoreFragment.
				val fragment = target as ThemeStoreFragment
				// The list, loading and no-internet layouts are hidden so that only the
				// request-failed layout shows.
				fragment.binding.rcvTheme.gone()
				fragment.binding.layoutLoading.gone()
				fragment.binding.layoutNoInternet.gone()
				fragment.binding.layoutRequestFailed.visible()
				
			}
		}
	}
	
	// Configures the tab at the given position
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		val fragment = target as GetMoreThemeVisualizerFragment
		// Positions other than 0 and 1 keep the tab's current text, but the pager is still moved
		// to the tab's position.
		when (position) {
			0 -> {
				tab.setText(fragment.getString(StringResources.visualize_store))
			}
			
			1 -> {
				tab.setText((fragment.getString(StringResources.my_visualizer)))
			}
		}
		(fragment.binding as FragmentGetMoreThemeVisualizerBinding).viewPager.setCurrentItem(
			tab.position,
			true
		);
	}
	
	// Activity result or permission result
	override fun onActivityResult(value: Any) {
		when (type) {
			4 -> {
				val fragment = target as BaseActivity<*>
				(value as ActivityResult).let {
					if (it.resultCode == Activity.RESULT_OK) {
						// The navigator is called with the returned Intent only on RESULT_OK. A
						// cancelled result, or a null navigator, does nothing.
						fragment.navigator?.invoke(it.data)
					}
				}
			}
			
			6 -> {
				(value as ActivityResult).let {
					if (it.resultCode == Activity.RESULT_OK) {
						val fragment = target as BaseBindingFragment<*>
						fragment.initUi()
					}
				}
			}
			
			else -> {
				// A granted permission starts the folder load on the IO dispatcher in the
				// fragment's lifecycleScope, so it is cancelled with that lifecycle. A denial does
				// nothing.
				if (value as Boolean) {
					val fragment = target as ChangeCoverDialogFragment
					fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.loadImageFoldersSuspend() }
				}
			}
		}
	}
}
