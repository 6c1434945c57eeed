/*
 * Bundles a dozen two-argument callbacks into one function object: `kind` picks the case, and
 * `target` is the receiver that case casts to and acts on. Kind 0 is a fold step over coroutine
 * context elements. It counts elements that match the collector's context, turns any mismatch into
 * a negative sentinel, and checks that the emitting Job descends from the collecting Job. The
 * other kinds forward a selection to listeners, dismiss popups, open pickers or delete a custom
 * theme. Every case but 0 returns Unit.
 */
package flow.slot

import jobs.ChildJobMap
import jobs.IndexedAction
import jobs.Job
import jobs.JobKey
import jobs.ParentedJob
import json.JsonConverter
import collector.SafeFlowCollector
import N3.PopupWindowHolder
import P6.AnimationPackViewModel
import P6.LoadAnimationPackJob
import app.artist.ArtistDetailFragment
import app.core.ThemeManager
import app.ui.base.BindingBottomSheetFragment
import app.ui.base2.BaseListAdapter
import app.ui.fragment.ImageSelectorFragment
import app.ui.fragment.SpriteManagerFragment
import app.ui.hilt.ImageSelectDialog
import app.theme.AppTheme
import app.popup.DialogEvent
import modelpicker.ModelPicker
import preset.PresetPicker
import android.view.MotionEvent
import android.view.View
import androidx.core.content.edit
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfImagesSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout_2.MyTabTagLayout2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * `kind` and `target` are fixed at construction and must agree: a target of the wrong type fails
 * with ClassCastException on first invoke.
 */
class MultiActionFunction(
    val kind: Int,
    val target: Any,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) = when (kind) {
        0 -> {
            // p1 is the running count carried between fold steps, and p2 is the current element.
            var index = p1 as Int
            val _element = p2 as CoroutineContext.Element
            val _key = _element.key
            // Holds the collector context's element for the same key, or null when that context
            // lacks the key.
            val containsKey = (target as ArtistDetailFragment).collectorContext[_key]
            // The Job key is checked by ancestry rather than identity, because emission may run in
            // a child job of the collector's job.
            if (_key === JobKey) {
                val collectJob = containsKey as Job?
                var emissionJob: Job? = _element as Job
                var emissionParent: Job? = null
                // Walk up through SafeFlowCollector parents until the collector's job or a plain job is reached
                while (emissionJob != null) {
                    if (emissionJob === collectJob || emissionJob !is SafeFlowCollector) {
                        emissionParent = emissionJob
                        break
                    }
                    // A null parent ends the walk with emissionParent left null.
                    val parentHandle = ChildJobMap.parentHandle.get(emissionJob) as ParentedJob?
                    if (parentHandle != null) {
                        emissionJob = parentHandle.parent
                        continue
                    }
                    emissionJob = null
                }
                // Example: emitting job E is a SafeFlowCollector whose parent is collector job C;
                // the walk goes E to C and stops, so no error. A plain job other than C stops the
                // walk at itself and fails here.
                if (emissionParent !== collectJob) {
                    error(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParent + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // Counts the Job element only when the collector also has one, so both sides count
                // alike.
                if (collectJob != null) index++
            } else if (_element !== containsKey) {
                // Any mismatch sinks the count to the minimum, and later increments cannot bring
                // it back near a real count.
                index = Int.MIN_VALUE
            } else {
                index++
            }
            index
        }

        1 -> {
            val newUrl = p1 as String
            p2 as Int
            val vm = target as AnimationPackViewModel
            // Switches the cover toggle off before the pack from newUrl starts loading.
            vm.binding.switchImageCover.isChecked = false

            vm.launchJob(
                LoadAnimationPackJob(vm, newUrl, null)
            )
            Unit
        }

        2 -> {
            val model = p1 as Model
            p2 as Int
            (target as ModelPicker).onModelSelected?.invoke(model)
            Unit
        }

        3 -> {
            val visualizeModel = p1 as BitmapTextView
            p2 as Int
            (target as (BitmapTextView) -> Unit).invoke(visualizeModel)
            Unit
        }

        4 -> {
            val path = p1 as String
            p2 as Int
            (target as ImageSelectDialog).binding.toolBar.updateItemAt(0, IndexedAction(9))
            Unit
        }

        5 -> {
            val id = p1 as Int
            val isMono = p2 as Int
            handleTabClick(target as MyTabTagLayout2, id, isMono)
            Unit
        }

        6 -> {
            val theme = p1 as AppTheme
            val position = p2 as Int
            val activity = target as ThemeSettingActivity
            // Deleting the theme now in use switches to the default first.
            if (theme.id == activity.sharedPrefs.themeId)
                activity.applyTheme(ThemeSettingActivity.DEFAULT_THEME)
            val sharedPrefs = activity.sharedPrefs
            ThemeManager.themes.remove(theme)
            ThemeManager.customThemes.remove(theme)
            val file = File(theme.imagePath)
            val imageThemeConfigs = ThemeManager.imageThemeConfigs
            // Matches a stored config by file name only.
            imageThemeConfigs.find { it.fileName == file.name }
                ?.let { customTheme ->
                imageThemeConfigs.remove(customTheme)
                val resultString =
                    if (imageThemeConfigs.isEmpty()) ""
                    else JsonConverter().toJson(imageThemeConfigs)
                // With commit = false the write goes through apply and runs asynchronously. The
                // full remaining list is saved each time.
                sharedPrefs.prefs.edit(commit = false) {
                    putString("theme_custom_string", resultString)
                }
                // The image file is deleted only when a matching config was found.
                file.delete()
            }
            // p2 is the adapter position of the removed theme.
            activity.adapterPicture.notifyItemRemoved(position)
            Unit
        }

        7 -> {
            val spinnerEffect = p1 as View
            val event = p2 as MotionEvent
            val powerSpinner = (target as AudioEffectActivity).binding.powerSpinner
            // A touch outside closes the spinner's list; dismiss() ignores touches that come
            // within the spinner's debounce interval.
            powerSpinner.dismiss()
            Unit
        }

        8 -> {
            val cloudUrl = p1 as String?
            p2 as Int
            val fragment = target as SpriteManagerFragment
            // A null or empty URL opens the image selector. Otherwise the URL is stored and the
            // fragment closes.
            if (cloudUrl.isNullOrEmpty()) {
                val selector: BindingBottomSheetFragment<BsdfImagesSelectorBinding> = ImageSelectorFragment()
                selector.showIfNotAdded(fragment.childFragmentManager)
            } else {
                fragment.spriteEditViewModel.spriteCloudUrl.k(cloudUrl)
                fragment.close(false, false)
            }
            Unit
        }

        9 -> {
            val item = p1 as String
            val index = p2 as Int
            val view = target as SpectrumSwitchView
            // The listener runs before the view updates its own selection.
            view.onItemSelected?.invoke(item, index)
            view.setSelectedItem(index)
            Unit
        }

        10 -> {
            val index = p2 as Int
            (target as BaseListAdapter).changeListener?.invoke(p1, index)
            Unit
        }

        11 -> {
            val event = p1 as DialogEvent
            p2 as Int
            (target as PopupWindowHolder).popupWindow.dismiss()
            Unit
        }

        else -> {
            val preset = p1 as VisualizerPreset?
            p2 as Int
            val picker = target as PresetPicker
            // A null preset means the edit entry was clicked.
            if (preset != null) {
                picker.onCurrentPresetClick?.invoke(preset)
            } else {
                picker.onEditClick?.invoke()
            }
            Unit
        }
    }
}
