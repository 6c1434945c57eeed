/*
 * Reacts to bottom sheet movement for one of two targets, chosen by the index fixed at
 * construction. With index 0 the target is MainActivity's player sheet. onSlide turns the slide
 * offset into margins and alpha for the detail container, the bottom navigation and the mini
 * player. onStateChanged holds the sheet at collapsed while frameBottomSheet is disabled.
 * Otherwise it starts the detail view on expand, shows the visualizer tutorial once and publishes
 * each state to playerViewModel. Any other index treats the target as a BottomSheetDialog and
 * cancels it once the sheet is hidden.
 */
package app.player

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.tutorial.TutorialChangeEqualizerDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import kotlin.math.max

/**
 * The target must be a MainActivity for index 0 and a BottomSheetDialog for any other index, or
 * the casts throw ClassCastException.
 */
class MainBottomSheetCallback(private val index: Int, private val target: Any) :
  BottomSheetBehavior.BottomSheetCallback() {

  private fun dispatchSlide(v: View, value: Float) {}

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    when (index) {
      0 -> with(target as MainActivity) {
        if (!binding.frameBottomSheet.isEnabled) {
          // While the sheet is disabled, any state other than hidden or collapsed, such as
          // dragging, settling or expanded, is forced back to collapsed.
          if (newState !in arrayOf(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED)) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
              onSlide(binding.frameBottomSheet, 0f)
            }
          }
        } else {
          // Обработка событий изменения состояния BottomSheet
          if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            dmvHandle?.startViewIfNeeded()
            // The flag defaults to true when absent, so the tutorial appears on the first expand
            // only and the flag is then cleared.
            if (prefs.sharedPreferences.getBoolean("first_open_visualizer", true)) {
              TutorialChangeEqualizerDialog().show(supportFragmentManager)
              val editor = prefs.sharedPreferences.edit()
              editor.putBoolean("first_open_visualizer", false)
              editor.apply()
            }
          }

          binding.detailMusicContainer.invisibleBy(newState == BottomSheetBehavior.STATE_COLLAPSED)
          binding.mediaPlayer.root.invisibleBy(newState == BottomSheetBehavior.STATE_EXPANDED)
          // A collapse that set out before the peek height changed ends off its mark: the mini player
          // and navigation take their places.
          if (newState == BottomSheetBehavior.STATE_COLLAPSED) onSlide(bottomSheet, 0f)
          // Every state reached while the sheet is enabled is published, including dragging and
          // settling.
          playerViewModel.bottomSheetState.value = newState
        }
      }

      else -> if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        (target as BottomSheetDialog).cancel()
      }
    }
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    when (index) {
      0 -> with(target as MainActivity) {
        // The raw offset is forwarded: -1 is hidden, 0 is collapsed and 1 is expanded.
        mainViewModel.shuffleState.value = slideOffset

        val layoutParams = binding.detailMusicContainer.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
          val maxTopMargin =
            binding.frContainer.measuredHeight - bottomSheetBehavior.peekHeight
          // For example, with frContainer at 2000 and a peek of 160 the maximum is 1840, so offset
          // 0.5 gives 920 and offset 1 gives 0.
          layoutParams.topMargin = ((1 - slideOffset) * maxTopMargin).toInt()
        }

        // Скрытие нижней навигации при свайпе
        var bottomNavMargin = 0
        val bottomNavLayoutParams = binding.bottomNavigation.layoutParams
        if (bottomNavLayoutParams is CoordinatorLayout.LayoutParams) {
          // The navigation bar slides down by its own height. A bar 120 high at offset 0.5 gets a
          // bottomMargin of -60.
          bottomNavMargin = (-binding.bottomNavigation.measuredHeight * slideOffset).toInt()
          bottomNavLayoutParams.bottomMargin = bottomNavMargin
        }

        // Установка margin для плеера при свайпе
        val params = binding.mediaPlayer.root.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
          val bottomMargin =
            binding.frContainer.measuredHeight - binding.viewBottom.measuredHeight + bottomNavMargin
          params.bottomMargin = (bottomMargin * slideOffset).toInt()
          binding.mediaPlayer.root.layoutParams = params
        }

        // Плавное изменение прозрачности нижнего плеера
        val alpha = 1.0f - slideOffset * 2
        binding.mediaPlayer.root.alpha = max(alpha, 0f)
      }

      else -> {}
    }
  }
}
