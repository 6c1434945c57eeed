/*
 * Listens to the left (layer 0) and right (any other layer) volume seek bars of VolumeFragment.
 * Every progress change updates that side's percent label. Only user changes go on to store the
 * channel volume, persist it, drop any selected preset and set both channels on the player. Both
 * volumes live in AudioEffectManager's static fields, so each update also re-sends the other
 * channel's stored value. The tracking-touch callbacks do nothing for either layer.
 */
package app.audiosettings;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import app.audio.AudioEffectManager;

import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer;
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAudioSettingVolumeBinding;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker;

import events.AudioPresetChangeEvent;

import com.h6ah4i.android.media.IBasicMediaPlayer;

import org.greenrobot.eventbus.EventBus;

import app.player.PlayerHolder;

/**
 * SeekBar listeners for left/right player volume. The binding is
 * {@link FragmentAudioSettingVolumeBinding}; seeking updates the player's
 * left/right channel volume via {@link AudioEffectManager}.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 selects the left channel and any other value the right.
     */
    public final int layer;
    public final VolumeFragment ui;

    public VolumeSeekListener(VolumeFragment ui, int layer) {
        this.layer = layer;
        this.ui = ui;
    }

    // Empty tracking callbacks.
    private void onStartTrackingLeft(SeekBar seekBar) {
    }

    private void onStartTrackingRight(SeekBar seekBar) {
    }

    private void onStopTrackingLeft(SeekBar seekBar) {
    }

    private void onStopTrackingRight(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AudioEffectManager mgr;
        switch (layer) {
            case 0: {
                // A null bar ends the call before the label is touched.
                if (seekBar == null) {
                    return;
                }
                // Progress 750 gives volume 0.75 and the label "75". Integer division drops the
                // last digit, so 755 also shows 75.
                float volume = progress / 1000.0f;
                TextView tv = ((FragmentAudioSettingVolumeBinding) ui.getBinding()).percentLeft;
                tv.setText(String.valueOf(progress / 10));
                if (fromUser) {
                    MusicService se = PlayerHolder.musicService;
                    if (se == null) {
                        return;
                    }
                    mgr = (AudioEffectManager) se.playerManager.effectManager;
                    IBasicMediaPlayer player = mgr.player;
                    // With no player, nothing is stored or persisted, though the label already
                    // shows the new percent.
                    if (player == null) {
                        return;
                    }
                    // Saved under the key volumeLeft before the in-memory value changes.
                    EffectStatsTracker.getInstance(mgr.context).putFloat("volumeLeft", volume);
                    AudioEffectManager.volumeLeft = volume;
                    // Any manual change leaves the active preset: it is reset to -1, saved and
                    // announced.
                    if (AudioEffectManager.audioEffect != -1) {
                        Log.d("zubaraudioeffect5",
                                "setVolumeLeft AudioPresetChangeEvent" + (int) AudioEffectManager.audioEffect);
                        AudioEffectManager.audioEffect = -1;
                        mgr.saveAllSettings();
                        EventBus.getDefault().post(new AudioPresetChangeEvent(false));
                    }
                    // Both channels are read back because setVolume takes left and right together,
                    // so the right side re-sends its last stored value.
                    float vl = AudioEffectManager.volumeLeft;
                    float vr = AudioEffectManager.volumeRight;
                    ((OpenSLMediaPlayer) player).setVolume(vl, vr);
                }
                return;
            }
            default: {
                if (seekBar == null) {
                    return;
                }
                // The right channel uses the same scale, so progress 1000 gives 1.0 and the label
                // "100".
                float volume = progress / 1000.0f;
                TextView tv = ((FragmentAudioSettingVolumeBinding) ui.getBinding()).percentRight;
                tv.setText(String.valueOf(progress / 10));
                if (fromUser) {
                    MusicService se = PlayerHolder.musicService;
                    if (se == null) {
                        return;
                    }
                    mgr = (AudioEffectManager) se.playerManager.effectManager;
                    IBasicMediaPlayer player = mgr.player;
                    if (player == null) {
                        return;
                    }
                    // Saved under the key volumeRight, in the same order as the left branch.
                    EffectStatsTracker.getInstance(mgr.context).putFloat("volumeRight", volume);
                    AudioEffectManager.volumeRight = volume;
                    if (AudioEffectManager.audioEffect != -1) {
                        Log.d("zubaraudioeffect5",
                                "setVolumeRight AudioPresetChangeEvent" + (int) AudioEffectManager.audioEffect);
                        AudioEffectManager.audioEffect = -1;
                        mgr.saveAllSettings();
                        EventBus.getDefault().post(new AudioPresetChangeEvent(false));
                    }
                    // The left side here re-sends whatever the left bar last stored.
                    float vl = AudioEffectManager.volumeLeft;
                    float vr = AudioEffectManager.volumeRight;
                    ((OpenSLMediaPlayer) player).setVolume(vl, vr);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Every layer falls through to a plain return, so touch start has no effect.
        switch (layer) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Touch end likewise does nothing for any layer.
        switch (layer) {
            case 0:
            default:
        }
    }
}
