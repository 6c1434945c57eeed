/*
 * Routes a click to one of many adapter, dialog or snackbar actions, picked by the integer kind
 * given at construction. The target and argument are untyped, and each branch casts them to the
 * types it expects, so whoever builds one must pair kind with matching objects or the click fails
 * with a ClassCastException. PlaylistAdapter, for example, builds one with kind 0 and the row's
 * PlaylistEntry. The listener keeps no state beyond its three constructor values, and any kind
 * that no branch matches falls through to folder selection.
 */
package adapter

import android.annotation.SuppressLint
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audio.PresetEntry
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.*
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import com.youth.banner.adapter.BannerAdapter
import app.database.PlaylistEntry
import app.model.NamedCode
import app.ui4.SelectImageDialog
import player.callbacks.FolderSelectionListener
import playlist.PlaylistManager
import app.model2.Folder
import app.model2.QueueChangedEvent
import app.model2.Song
import app.model2.JalveMex
import app.adapter.MultiItemAdapter
import org.greenrobot.eventbus.EventBus
import app.player.PlayerHolder
import app.audio.presets.PresetAdapter
import recycler.SelectableAdapter
import recycler.SelectableViewHolder
import app.songlist.SongQueueAdapter
import theme.AppTheme
import visualizer.BannerItemAdapter
import visualizer.VisualizerAdapter
import app.model3.BannerItem
import app.model3.CategoryItem
import app.ui3.ItemAdapter
import java.io.File

/**
 * The meaning of target and argument depends on kind: kind 0 expects a PlaylistAdapter and a
 * PlaylistEntry, while kind 5 reverses the roles and takes the NamedCode as target and the adapter
 * as argument.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : View.OnClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (kind) {
            // The listener!! throws a NullPointerException if the adapter has no listener set when
            // the row is clicked.
            0 -> (target as PlaylistAdapter).listener!!.onClickPlaylist(argument as PlaylistEntry)

            1 -> {
                val holder = target as SelectableViewHolder
                val owner = argument as SelectableAdapter
                // bindingAdapterPosition is NO_POSITION while the holder is detached or its item
                // is pending removal; such a click is dropped rather than selecting index -1.
                holder.bindingAdapterPosition
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { owner.onItemSelected(it) }
            }

            // Casting to a function type checks only the arity, because generic parameter types
            // are erased, so a callback with a wrong parameter type fails only when invoked.
            2 -> ((target as MultiItemAdapter).callback as (AppTheme) -> Unit).invoke(argument as AppTheme)

            // Applies a chosen image to ThemeSettingActivity; if the dialog's listener is null,
            // only the file cleanup and the dialog close run.
            3 -> {
                val owner = (target as ItemAdapter).listener as SelectImageDialog
                val url = argument as String
                val activity = owner.listener as ThemeSettingActivity?
                activity?.let {
                    // The screen size is measured once and then cached in the preferences
                    var screenHeight = activity.appPreferences().sharedPreferences.getInt("real_screen_height", 0)
                    var screenWidth = activity.appPreferences().sharedPreferences.getInt("real_screen_width", 0)

                    // 0 is the getInt default, so a missing value for either key triggers a fresh
                    // measurement of the window.
                    if (screenHeight == 0 || screenWidth == 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            screenHeight = activity.windowManager.currentWindowMetrics.bounds.height()
                            screenWidth = activity.windowManager.currentWindowMetrics.bounds.width()
                        } else {
                            val displayMetrics = DisplayMetrics()
                            @Suppress("DEPRECATION")
                            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                            screenHeight = displayMetrics.heightPixels
                            screenWidth = displayMetrics.widthPixels
                        }

                        // Both sizes are stored, so later clicks read them back and skip
                        // measuring.
                        activity.appPreferences().sharedPreferences.edit()
                            .putInt("real_screen_height", screenHeight)
                            .apply()
                        activity.appPreferences().sharedPreferences.edit()
                            .putInt("real_screen_width", screenWidth)
                            .apply()
                    }


                    // The URL is recorded before the image is loaded with the measured width and
                    // height.
                    activity.selectedImageUrl = url
                    activity.loadThemeImage(screenWidth, screenHeight, url)
                }
                // Runs whether or not the activity was present: it deletes the file at
                // owner.urlTemplate if it exists, then closes the dialog.
                val file = File(owner.urlTemplate)
                if (file.exists()) {
                    file.delete()
                }
                owner.closeDialog()
            }

            // Stores the item's name as the adapter's selection before handing the whole item to
            // the callback.
            4 -> {
                val item = argument as NamedCode
                val selectedName = item.name
                val adapter = target as MultiItemAdapter
                adapter.selection = selectedName
                (adapter.callback as (NamedCode) -> Unit).invoke(item)
            }
            // The equalizer preset is applied only when a player instance exists, but the
            // selection and the no-argument callback are updated either way.
            5 -> {
                val item = target as NamedCode
                val newPreset = item.code
                PlayerHolder.instance?.let { service ->
                    service.playerManager.audioEffects.applyEqualizerPreset(newPreset)
                }
                val selectedName = item.name
                val adapter = argument as MultiItemAdapter
                adapter.selection = selectedName
                (adapter.callback as Function0<kotlin.Unit>).invoke()
            }
            // Same non-null assertion on the listener as in kind 0.
            6 -> (target as PresetAdapter).listener!!.onPresetSelected(argument as PresetEntry)



            // Kinds 7 and 8 hand the clicked view v to helpers along with the stored argument.
            7 -> onViewClick(
                target as (View) -> Unit,
                argument as View,
                v
            )
            8 -> bannerClick(
                target as BannerAdapter<*, *>,
                argument as RecyclerView.ViewHolder,
                v
            )
            // The static type of each cast decides which onItemClick overload runs.
            9 -> (target as BannerItemAdapter).onItemClick(argument as BannerItem)
            10 -> (target as VisualizerAdapter).onItemClick(argument as CategoryItem)
            11 -> (target as VisualizerAdapter).onItemClick(argument)
            12 -> (target as VisualizerAdapter).onItemClick(argument as VisualizerPreset)
            13 -> (target as VisualizerAdapter).onItemClick(argument as JalveMex)

            14 -> (target as VisualizerAdapter).onItemClick(argument as JalveMex)

            // Removes one song from the queue screen. For a three-song queue where the second song
            // is tapped, the view model drops it, the adapter list shrinks to two and the row
            // disappears.
            15 -> {
                val fragment = (target as SongQueueAdapter).listener
                val song = argument as Song

                // Removal goes to the view model first, and the adapter's list is then edited
                // directly so the row vanishes without waiting for an update.
                fragment.viewModel.removeSongs(arrayListOf(song))
                val adapter = fragment.queueSongAdapter
                // An index of -1 means the song is already gone, so nothing is notified; any
                // exception is printed and swallowed so the remaining steps still run.
                try {
                    val currentList = adapter.items
                    val index: Int = currentList.indexOf(song)
                    if (index != -1) {
                        currentList.remove(song)
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If the removed song was playing, PlayerHolder is told the current song was
                // removed.
                if (PlayerHolder.playback.currentSong() == song) {
                    PlayerHolder.onCurrentSongRemoved()
                }
                // The QueueChangedEvent is posted only once the queue is empty.
                if (PlaylistManager.getInstance().queue.isEmpty()) {
                    EventBus.getDefault().post(QueueChangedEvent())
                }
                fragment.updateQueueInfo()
                // The playing row alone stays marked, as after a drag.
                fragment.scheduleScrollToPlaying()

                // The empty-state text shows only when the adapter list has no items left.
                fragment.requireBinding().tvNoData.visibleBy(fragment.queueSongAdapter.items.isEmpty())
            }

            // Runs the wrapped action with the clicked view.
            16 ->{
              val snackbar = target as Snackbar
              (argument as View.OnClickListener).onClick(v)
              // Runs the action, then dismisses the snackbar as an action dismissal
              @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
              snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }

            else -> {
                ((target as MultiItemAdapter).callback as FolderSelectionListener).onFolderSelected(argument as Folder)
            }
        }
    }

}
