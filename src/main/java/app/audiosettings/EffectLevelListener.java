/*
 * Reacts to slider changes for three effect levels, picked by layer: 0 is the bass booster, 1 the
 * virtualizer and any other value the loudness enhancer. Each branch first caches the value on the
 * fragment and skips repeats. Only user changes go on to convert the value to a strength, store it
 * in AudioEffectManager's static fields, persist it through EffectStatsTracker and apply it to the
 * running effect. A user change made while a preset is selected also clears that preset and posts
 * an AudioPresetChangeEvent.
 */
package app.audiosettings;

import android.util.Log;

import app.audio.AudioEffectManager;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.fragment.AudioSettingEffectFragment;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker;

import events.AudioPresetChangeEvent;


import app.customview.OnProgressChangedListener;

import org.greenrobot.eventbus.EventBus;

import app.player.PlayerHolder;

/**
 * Slider value-change listeners for bass booster, virtualizer and loudness
 * enhancer.
 */
public final class EffectLevelListener implements OnProgressChangedListener {
    public final int layer;
    /**
     * The fragment's level fields hold the last value seen, so a callback carrying an unchanged
     * value returns early.
     */
    public final AudioSettingEffectFragment ui;

    public EffectLevelListener(AudioSettingEffectFragment ui, int layer) {
        this.layer = layer;
        this.ui = ui;
    }

    @Override
    public void onValueChanged(final int value, final boolean fromUser) {
        AudioEffectManager mgr;
        switch (layer) {
            case 0: {
                // An equal value returns before anything is stored or applied, so a repeated
                // callback does no work.
                if (value == ui.bassBoosterLevel) {
                    return;
                }
                // The cache is updated even when fromUser is false, so a later user change is
                // compared against values set from code as well.
                ui.bassBoosterLevel = value;
                if (fromUser) {
                    // This scales the slider value by 50: value 20 gives 20/20*1000 = 1000, and
                    // value 7 gives 350. The int cast truncates any fraction before the value is
                    // narrowed to short.
                    short bass = (short) (int) (value / 20f * 1000.0f + 0.0f);
                    MusicService se = PlayerHolder.musicService;
                    if (se == null) {
                        return;
                    }
                    mgr = (AudioEffectManager) se.playerManager.effectManager;
                    // An effect that is not ready gets no new strength and nothing is persisted,
                    // though the fragment cache above has already changed.
                    if (!mgr.bassBoosterReady) {
                        return;
                    }
                    AudioEffectManager.bassBoosterValue = bass;
                    Log.d("zubaraudioeffect", "bassBoosterLength" + AudioEffectManager.bassBoosterValue);
                    // A manual edit leaves the active preset. -1 marks custom settings, which are
                    // saved and announced with an event built from false before the new strength
                    // takes effect.
                    if (AudioEffectManager.audioEffect != -1) {
                        AudioEffectManager.audioEffect = -1;
                        mgr.saveAllSettings();
                        Log.d("zubaraudioeffect5", "setBassboosterLevel AudioPresetChangeEvent");
                        EventBus.getDefault().post(new AudioPresetChangeEvent(false));
                    }
                    // This applies the static value just stored, so the running effect and
                    // AudioEffectManager hold the same strength.
                    mgr.bassBooster.setStrength(AudioEffectManager.bassBoosterValue);
                    EffectStatsTracker.getInstance(mgr.context).putInt(bass, "bassboostervalue");
                }
                return;
            }
            case 1: {
                if (value == ui.virtualizerLevel) {
                    return;
                }
                ui.virtualizerLevel = value;
                if (fromUser) {
                    // Same scaling as the bass branch, so value 10 gives 500.
                    short virt = (short) (int) (value / 20f * 1000.0f + 0.0f);
                    MusicService se = PlayerHolder.musicService;
                    if (se == null) {
                        return;
                    }
                    mgr = (AudioEffectManager) se.playerManager.effectManager;
                    if (!mgr.virtualizerReady) {
                        return;
                    }
                    AudioEffectManager.virtualizerValue = virt;
                    if (AudioEffectManager.audioEffect != -1) {
                        AudioEffectManager.audioEffect = -1;
                        mgr.saveAllSettings();
                        Log.d("zubaraudioeffect5", "setBassboosterLevel AudioPresetChangeEvent");
                        EventBus.getDefault().post(new AudioPresetChangeEvent(false));
                    }
                    mgr.virtualizer.setStrength(AudioEffectManager.virtualizerValue);
                    EffectStatsTracker.getInstance(mgr.context).putInt(virt, "virtualizervalue");
                }
                return;
            }
            default: {
                if (value == ui.loudnessLevel) {
                    return;
                }
                ui.loudnessLevel = value;
                if (fromUser) {
                    // Same scaling as the other branches, so value 20 gives a gain of 1000.
                    short loudness = (short) (int) (value / 20f * 1000.0f + 0.0f);
                    MusicService se = PlayerHolder.musicService;
                    if (se == null) {
                        return;
                    }
                    mgr = (AudioEffectManager) se.playerManager.effectManager;
                    if (!mgr.loudnessEnhancerReady) {
                        return;
                    }
                    AudioEffectManager.loudnessEnhancerValue = loudness;
                    // Unlike the other two branches, the value is persisted before the preset
                    // check.
                    EffectStatsTracker.getInstance(mgr.context).putInt(loudness, "loudnessenhancervalue");
                    if (AudioEffectManager.audioEffect != -1) {
                        Log.d("zubaraudioeffect5",
                                "setLoudnessEnhancerLevel AudioPresetChangeEvent" + (int) AudioEffectManager.audioEffect);
                        AudioEffectManager.audioEffect = -1;
                        mgr.saveAllSettings();
                        EventBus.getDefault().post(new AudioPresetChangeEvent(false));
                    }
                    // The gain comes from the local short and not the static field, but both hold
                    // the same value here.
                    mgr.loudnessEnhancer.setGain(loudness);
                }
            }
        }
    }
}
