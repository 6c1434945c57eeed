/*
 * Packs many unrelated UI callbacks into one function object: the constructor's type number picks
 * a branch of invoke, target is cast to the class that branch expects, and the invoke argument
 * carries that branch's payload, such as a preset list, a native ad, a flag or a song. Most
 * branches hand the payload to a method or view on the target and return Unit, while branch 17 and
 * the fallback return whether an item is in the given list. The 3D preset branch updates the
 * static preset and band state on AudioEffectManager, saves and posts an event when leaving the
 * regular effect mode, then refreshes the fragment. A type number paired with the wrong target or
 * argument fails with a cast error only when invoked.
 */
package app.ui.handler

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.album.AlbumFragment
import app.audio.AudioEffectManager
import app.audio.ReverbPresets
import app.audiosettings.AudioEffect3dFragment
import org.greenrobot.eventbus.EventBus
import app.events.PrineNoChangeEvent
import app.media2.ThumbnailLoader
import app.model.NamedCode
import app.model2.Artist
import app.model2.Song
import app.model2.JalveMex
import app.player.PlayerHolder
import app.rating.RateAppFragment
import app.res.StringResources
import app.sort.dialog.ExportFragment
import app.sort.dialog.QueueLayoutListener
import app.songlist.SongMatchPredicate
import app.evmerex.WirelessSettingsActivity
import app.ui.adapter.EffectMovingDialog
import app.ui.base.BaseActivity
import app.ui.base.BaseListFragment
import app.ui.base.BindingFragment
import app.ui.base.ViewModelListFragment
import app.ui7.ArtistOptionMoreDialog
import app.visualizer.viewmodel.VisualizerViewModel
import app.visualizer2.ThemePagerAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findIndex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemEffectManagerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.NameTextInputView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.visualizer_theme.PreviewVisualizerActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import flow.slot.MultiActionFunction
import storage.RingtoneFragment

/**
 * Both casts happen inside invoke, so a wrong target or argument class shows up as a
 * ClassCastException when the callback fires, not when it is built.
 */
class DispatchFunction(val type: Int, val target: Any) : (Any?) -> Any? {
    /**
     * Returns Unit except in branch 17 and the fallback, which return a Boolean; any type number
     * not listed falls to the fallback and so needs a VisualizerPreset target.
     */
    override fun invoke(p1: Any?):Any{
        when(type){
            // Ignores the argument and flips the apply checkbox on the effect row's binding.
            0->{
                (target as ItemEffectManagerBinding).cbApplyEffect.toggle()
            }
            1 ->{ target as VisualizerViewModel
                // The cast checks only that the argument is a List, since element types are erased
                // at runtime.
                val item = p1 as List<VisualizerPreset>
                target.mediator.value = item
            }
            2->{
                target as AudioEffect3dFragment
                val item = p1 as NamedCode

                // Without a running service the preset is left unchanged, yet the seek bar
                // animation and list refresh at the end of this branch still run.
                val mPlayerManager = PlayerHolder.service?.playerManager
                val currentThreePreset = AudioEffectManager.threeDPreset
                if (mPlayerManager != null) {
                    val audioEffectManager = mPlayerManager.audioEffectManager as AudioEffectManager
                    val threeDPresetId = item.code
                    // Tapping the preset that is already current changes nothing, so no stats,
                    // save or event happen for repeated taps on the same item.
                    if (currentThreePreset == threeDPresetId) {
                        // Đang ấn vào preset đã chọn trước đó -> không chuyển preset
                    } else {
                        // Lưu preset mới
                        val audioStatsTracker = EffectStatsTracker.getInstance(audioEffectManager.context)
                        // The new preset id is recorded under the "3dPreset" key before the static
                        // preset is switched.
                        audioStatsTracker.putInt(threeDPresetId.toInt(), "3dPreset")
                        AudioEffectManager.threeDPreset = threeDPresetId

                        // Picking a 3D preset sets audioEffect to -1. Settings are saved and
                        // PrineNoChangeEvent(false) is posted only when it was not already -1,
                        // so repeated 3D taps post once.
                        if (AudioEffectManager.audioEffect.toInt() != -1)
                        {
                            AudioEffectManager.audioEffect = -1
                            audioEffectManager.saveAllSettings()
                            Log.d("debugaudioeffect5","apply3DPreset PrineNoChangeEvent")
                            EventBus.getDefault().post(PrineNoChangeEvent(false))
                        }

                        // Áp dụng profile
                        if (threeDPresetId.toInt() == -1) {
                            // Áp dụng giá trị Cá nhân hóa đã lưu thay vì giá trị có sẵn
                            val savedCustomSettings = audioEffectManager.loadThreeDSettings()
                            ReverbPresets.presets
                            // Id -1 means the custom preset, whose seven bands come from the saved
                            // 3D settings; band1 needs a conversion to Short while the other bands
                            // are used as they are.
                            val tempBandLevels = shortArrayOf(
                                savedCustomSettings.band0,
                                savedCustomSettings.band1.toShort(),
                                savedCustomSettings.band2,
                                savedCustomSettings.band3,
                                savedCustomSettings.band4,
                                savedCustomSettings.band5,
                                savedCustomSettings.band6
                            )
                            // The static band array is updated before the enhancer gets the same
                            // values, so both hold the levels just applied.
                            AudioEffectManager.threeDBands = tempBandLevels
                            audioEffectManager.enhancer.setBands(savedCustomSettings)
                        } else {
                            // Người dùng vừa bấn vào một mục khác
                            // Áp dụng giá trị mặc định tương ứng
                            val presetSettings =
                                ReverbPresets.presets[threeDPresetId.toInt()]
                            // Any id other than -1 indexes ReverbPresets.presets directly, so an
                            // id outside that list's range throws here; for example, id 2 picks
                            // the third preset.
                            val defaultThreeDSettings = AudioEffectManager.copyThreeDSettings(presetSettings)
                            val tempBandLevels = shortArrayOf(
                                defaultThreeDSettings.band0,
                                defaultThreeDSettings.band1.toShort(),
                                defaultThreeDSettings.band2,
                                defaultThreeDSettings.band3,
                                defaultThreeDSettings.band4,
                                defaultThreeDSettings.band5,
                                defaultThreeDSettings.band6
                            )
                            AudioEffectManager.threeDBands = tempBandLevels
                            audioEffectManager.enhancer.setBands(defaultThreeDSettings)
                        }

                    }
                }
                // Runs whether or not the preset changed, so the seek bars and list always redraw
                // from the current static values.
                target.animateSeekBars()
               target.adapter.notifyDataSetChanged()
            }
            3->{
                (target as app.album.detail.AlbumDetailFragment).playAllSongs()
            }
            4->{
                val theme = p1 as JalveMex
                (target as WirelessSettingsActivity).showThemeDetail(theme)
            }
            5->{
                val fullscreen = p1 as Boolean
                (target as BaseActivity<*>).onFullscreenChanged(fullscreen)
            }
            6->{
                // A null ad means no ad is available and switches this branch to its hide path.
                val nativeAd = p1 as NativeAd?
                target as BaseListFragment<*>

                // With no ad, both the large ad view and the whole no-result layout are made
                // invisible, keeping their space in the layout.
                if (nativeAd == null) {

                    target.noResultBinding?.bigNativeNoResult?.invisible()
                    target.noResultBinding?.root?.invisible()
                } else {
                    target.noResultBinding?.bigNativeNoResult?.populateAd(nativeAd)
                }

                val mSecondaryAdapter = target.secondaryAdapter
                // The && chain calls updateNativeAd only on an existing secondary adapter, and
                // calls it even when an ad is present; the two-column grid is installed only when
                // that call returns true and the ad is null.
                if (mSecondaryAdapter != null && mSecondaryAdapter.updateNativeAd(nativeAd) && nativeAd == null) {
                    target.recyclerView?.setLayoutManager(
                        GridLayoutManager(
                            target.context,
                            2
                        )
                    )
                }

                val mAdapter = target.adapter
                // The primary adapter gets the same ad or null, whatever happened with the
                // secondary one.
                mAdapter?.updateNativeAd(nativeAd)
            }
            7->{
                // Same as branch 6, but this fragment type has no secondary adapter and no layout
                // change.
                val nativeAd = p1 as NativeAd?
                target as ViewModelListFragment<*>
                if (nativeAd == null) {
                    target.noResultBinding?.bigNativeNoResult?.invisible()
                    target.noResultBinding?.root?.invisible()
                } else {
                    target.noResultBinding?.bigNativeNoResult?.populateAd(nativeAd)
                }

                target.adapter?.updateNativeAd(nativeAd)
            }
            8->{
                val showThis = p1 as Boolean
                target as BindingFragment<*>
                target.resetItems(showThis)
            }
            9-> {
                target as NameTextInputView
                target as NameTextInputView
                // Clears the name field by setting empty text.
                target.binding.edtInput.setText("")
            }
            10 ->{
                val i = SpectrumSwitchView.DEFAULT_VALUE
                target as SpectrumSwitchView
                // The dialog's callback forwards both its item and effect to a MultiActionFunction
                // built with 9 and this same view.
                val a2 = MultiActionFunction(9, target)
                // The dialog opens with the view's current selectedItem.
                val selectDialogFragment = EffectMovingDialog(target.context, target.selectedItem)
                selectDialogFragment.callback = { item, effect -> a2(item, effect) }
                selectDialogFragment.show()
            }
            11->{
                // A null artist is ignored, so the name, image and option list keep their previous
                // content.
                val item = p1 as Artist?
                item?.let {
                    target as ArtistOptionMoreDialog
                    target.binding.tvName.text = item.name
                    // The first song, or null for an artist with no songs, is handed to the
                    // thumbnail loader together with the artist summary.
                    val song = if (item.songs.isEmpty()) null else item.songs[0]
                    // The loader is tied to the dialog's lifecycle.
                    val thumbnailLoader = ThumbnailLoader(target.lifecycle)
                    thumbnailLoader.loadThumbnail(target.binding.ivImage, item.toSummary(), song, 400)
                    // Refreshes the option list so its rows redraw after the header change.
                    target.binding.rvOption.adapter?.notifyDataSetChanged()
                }
            }
            12->{
                val editable = (target as FeedbackActivity).binding.edtFeedback.text

                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
                val feedbackIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:")
                )
                feedbackIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("support@musicplayer.example")
                )
                // The subject is a fixed prefix followed by the activity's feedbackText.
                feedbackIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Feedback-S Music Player-"+target.feedbackText
                )
                // The body is the text typed into the feedback field.
                feedbackIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    editable
                )
                // Failing to start the chooser is only logged, so the user gets no message.
                try {
                    target.startActivity(
                        Intent.createChooser(
                            feedbackIntent,
                            target.getString(StringResources.feedback)
                        )
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Set even when starting the chooser failed.
                target.sendFeedbackPending = true
            }
            13->{
                target as RateAppFragment
                // isRated is set before updateRating, so the refresh sees the rated state.
                target.isRated = true
                target.updateRating()
            }
            14->{
                // A null song is ignored and the queue is neither retitled nor scrolled.
                val item = p1 as Song?
                item?.let {
                    target as ExportFragment
                    if (target.fullScreen) {
                        // Builds a one-based position; for a song at index 2 of 10 the title shows
                        // 3 and 10, and a song missing from the list gives 0 because indexOf
                        // returns -1.
                        val currentIndex = target.queueSongAdapter.items.indexOf(item) + 1
                        target.binding.toolbar.guideline1.gone()

                        val total = target.queueSongAdapter.items.size
                        val displayString = target.getString(
                            StringResources.queue_load_song,
                            currentIndex,
                            total
                        )
                        target.toolbarController.binding?.tvTitle?.text = displayString
                    }

                    try {
                        // Scrolls at once only when the list is laid out with no pending layout;
                        // otherwise the scroll waits for the next layout pass.
                        if (target.binding.rvSongQueue.isLaidOut && !target.binding.rvSongQueue.isLayoutRequested) {
                            val songPosition =
                                target.queueSongAdapter.items.findIndex(SongMatchPredicate(item, 0))

                            // A song that no item matches scrolls the queue to the top instead.
                            if (songPosition >= 0) {
                                target.binding.rvSongQueue.scrollToPosition(songPosition)
                            } else {
                                target.binding.rvSongQueue.scrollToPosition(0)
                            }
                            // The playing item is also scheduled to scroll into view after the
                            // direct scroll.
                            target.scheduleScrollToPlaying()
                        } else {
                            // QueueLayoutListener is given the fragment and the song so it can run
                            // the scroll once the layout changes.
                            target.binding.rvSongQueue.addOnLayoutChangeListener(QueueLayoutListener(target,item))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            15->{
                // The argument must be an Int and is passed straight to the seek bar as its
                // progress.
                val it = p1 as Int
                (target as RingtoneFragment).binding.sbTimeAudio.setCurrentProgress(it)
            }
            16->{
                // Ignores the argument and runs the activity's back handling.
                target as PreviewVisualizerActivity
                (target as PreviewVisualizerActivity).onBackPressed()
            }
            17->{
                val item = p1 as List<*>
                // Returns true when the adapter's selected preset is an element of the given list.
                return (target as ThemePagerAdapter).selectedPreset in item
            }
            else->{
                val item = p1 as List<*>
                // Fallback for every other type number: returns whether the target preset itself
                // is in the list.
                return (target as VisualizerPreset) in item
            }
        }
        return Unit

    }
}
