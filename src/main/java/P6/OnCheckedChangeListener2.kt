/*
 * Routes CompoundButton check changes to one of several handlers chosen by type, each casting
 * target to what it expects. The handlers set an editor prop flag, post a render-thread runnable,
 * switch 3D audio or the equalizer, sync chip group selection, update a spectrum switch view, or
 * set the shake preference.
 */
package P6

import X6.DispatchRunnable
import X6.VisualizerSimpleEditorSheet
import com.badlogic.gdx.Gdx as Engine
import android.widget.CompoundButton
import com.google.android.material.chip.ChipGroup as dv
import com.google.android.material.chip.Chip
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import app.res.StringResources as Strings
import app.audiosettings.AudioEffect3dFragment
import app.audiosettings.EqualizerFragment
import q7.MusicServiceHolder
import app.audio.AudioEffectManager
import com.google.android.material.chip.ChipGroup

class OnCheckedChangeListener2(val type: Int, val target: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {

                target as AlbumFragment
                target.data.value = isChecked
                target.classifier.callback?.invoke(target.data)
            }

            1 -> {
                // Gdx.app.postRunnable runs the DispatchRunnable on the rendering thread before
                // the next frame rather than here.
                Engine.app.postRunnable(
                    DispatchRunnable((target as VisualizerSimpleEditorSheet), isChecked)
                )
            }

            2 -> {
                target as AudioEffect3dFragment
                // When autoSync is false, this one change skips the service and sets autoSync back
                // to true. updateState runs either way, and a null service is skipped without
                // error.
                if (target.autoSync) {
                    MusicServiceHolder.service?.also {
                        (it.audioEffects.manager as AudioEffectManager).setEnable3D(isChecked, true)
                    }
                } else target.autoSync = true
                target.updateState(isChecked)
            }

            3 -> {
                target as EqualizerFragment
                if (target.autoSync) {
                    MusicServiceHolder.service?.also {
                        (it.audioEffects.manager as AudioEffectManager).setEnableEqualizer(isChecked, true)
                    }
                } else target.autoSync = true
                target.updateState(isChecked)
            }

            4 -> {
                target as Chip
                (target.parent as? ChipGroup)?.also {
                    val group = it as dv
                    // In a single-selection group the group is told to check this chip unless it
                    // already holds it. The chip's I, if not null, then gets the same call.
                    if (isChecked && group.isSingleSelection && group.checkedChipId != target.id) {
                        group.check(target.id)
                    }
                }
                target.I?.onCheckedChanged(v, isChecked)
            }

            5 -> {
                (target as SpectrumSwitchView).applyChecked(isChecked)
            }

            else -> {
                // Any other type writes the shake flag to the tracker's preferences and to the
                // service. If the service is null the !! throws, and the catch shows an error
                // toast and turns swPauseDetach off and disables it.
                try {
                    val service = MusicServiceHolder.service!!
                    EffectStatsTracker.getInstance(service).preferences.edit().putBoolean("shake", isChecked).apply()
                    service.pref_shake_to_change_music = isChecked
                } catch (e: Exception) {
                    target as SettingActivity
                    target.toastMsg(Strings.error_common)
                    target.viewBinding.swPauseDetach.isEnabled = false
                    target.viewBinding.swPauseDetach.isChecked = false
                }
            }
        }
    }
}
