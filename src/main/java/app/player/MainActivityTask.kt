/*
 * Runs one of eight no-argument actions on MainActivity, chosen by the index fixed at
 * construction. Indices 0, 1, 5 and 6 read frContainer's measured size, so they give useful
 * results only after that view has been measured, because measured sizes are 0 before the first
 * layout pass. Indices 2 and 3 are the button actions of the draft dialog built in
 * MainActivityCallback. Index 5 puts the player sheet into its starting collapsed layout and
 * registers the MainBottomSheetCallback that moves it from then on.
 */
package app.player

import android.content.Intent
import android.os.Build
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.addsong.AddOneSongToPlaylistFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.DetailMusicViewHandle
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

class MainActivityTask(val activity: MainActivity, private val index: Int) : () -> Unit {
  override fun invoke() {
    with(activity) {
      when (index) {
        0 -> {
          // The params are reassigned only when the size differs, because assigning layoutParams
          // requests a new layout pass.
          if (binding.frContainer.measuredHeight != binding.detailMusicContainer.layoutParams.height ||
            binding.frContainer.measuredWidth != binding.detailMusicContainer.layoutParams.width
          ) {
            val layoutParams = binding.detailMusicContainer.layoutParams
            layoutParams.width = binding.frContainer.measuredWidth
            layoutParams.height = binding.frContainer.measuredHeight
            binding.detailMusicContainer.layoutParams = layoutParams
          }
        }

        1 -> {
          // Each size is written in its own editor and applied asynchronously.
          prefs.sharedPreferences.edit().putInt("screen_width", binding.frContainer.measuredWidth).apply()
          prefs.sharedPreferences.edit().putInt("screen_height", binding.frContainer.measuredHeight).apply()
          // The handle is created once, and later calls keep the existing one.
          if (dmvHandle == null) {
            dmvHandle = DetailMusicViewHandle.newInstance(this, binding.detailMusicContainer)
          }
        }

        2 -> startActivity(ObsaLorActivity.newIntent(this, null, fromDraft = true))

        3 -> draftViewModel.clearDraft()

        // The system permission prompt is launched only on API 33 and above when no rationale is
        // due. Older APIs, or a pending rationale, open the app's notification settings instead.
        4 -> {
          if (!shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS") &&
            Build.VERSION.SDK_INT >= 33
          ) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
          } else {
            try {
              val intent = Intent()
              intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              // The package is passed under both the older keys and
              // android.provider.extra.APP_PACKAGE. Any failure to start the settings screen is
              // ignored.
              intent.putExtra("app_package", packageName)
              intent.putExtra("app_uid", applicationInfo.uid)
              intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
              startActivity(intent)
            } catch (e: Exception) {
            }
          }
        }

        5 -> {
          val measuredHeight = binding.frContainer.measuredHeight
          // The container's top is placed at the peek line. For example, a height of 2000 and a
          // peek of 160 give a topMargin of 1840, the same value onSlide computes at offset 0.
          val topMargin = measuredHeight - bottomSheetBehavior.peekHeight
          val layoutParams = binding.detailMusicContainer.layoutParams
          if (layoutParams is CoordinatorLayout.LayoutParams) {
            layoutParams.topMargin = topMargin
            binding.detailMusicContainer.layoutParams = layoutParams
          }
          // The callback is added after forcing the collapsed state, so that state is published here.
          bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
          PlayerSheetState.state.value = BottomSheetBehavior.STATE_COLLAPSED
          bottomSheetBehavior.addBottomSheetCallback(MainBottomSheetCallback(0, activity))
        }

        6 -> {
          val layoutParams = binding.detailMusicContainer.layoutParams
          val measuredWidth = binding.frContainer.measuredWidth
          val measuredHeight = binding.frContainer.measuredHeight
          // Unlike index 0, this branch always reassigns the params, even when the size is
          // unchanged.
          layoutParams.width = measuredWidth
          layoutParams.height = measuredHeight
          binding.detailMusicContainer.layoutParams = layoutParams
        }

        else -> AddOneSongToPlaylistFragment().show(supportFragmentManager)
      }
    }
  }
}
