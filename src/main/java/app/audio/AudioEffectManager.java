/*
 * Keeps the audio-effect settings in static fields and applies them to one player's effects: a 3D
 * effect in the enhancer slot, an OpenSL HQ equalizer, a bass booster, a virtualizer, a loudness
 * enhancer and an OpenSL pre-amp, each held in an EffectSlot. The audioEffect selector picks where
 * the static fields are filled from: a saved PrineNoDatabase row, a built-in EffectPresets entry,
 * or custom values in EffectStatsTracker preferences. The setEnable methods then push those values
 * to the effects. When save is true, a change persists its own key and, if a preset was selected,
 * turns the selector to -1, writes every field through saveAllSettings and posts an
 * AudioPresetChangeEvent. Effect calls that throw are caught and reported to recordError, and
 * because the values are static, every instance and the static helpers share them.
 */
package app.audio;


import model.BandRange;
import com.h6ah4i.android.media.audiofx.IEqualizer;

import effect.EnhancerEffect;

import com.h6ah4i.android.media.IBasicMediaPlayer;


import app.util2.PresetListener;

import org.greenrobot.eventbus.EventBus;

import events.AudioPresetChangeEvent;


import app.prineno.PrineNoDatabase;

import app.player.PlayerHolder;


import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Virtualizer;
import android.util.Log;

import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer;
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext;
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQEqualizer;
import com.h6ah4i.android.media.opensl.audiofx.OpenSLPreAmp;
import com.jalnetor.wave.audioplayer.smusicplayer.App;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker;

/**
 * Each instance binds the shared static values to the player passed in. The player and the
 * PresetListener's target must already exist, because the constructor creates the enhancer,
 * equalizer, loudness enhancer and pre-amp on them at once.
 */
public final class AudioEffectManager {

    /**
     * Current equalizer band levels, one per band. saveEqualizerBands and loadEqualizerBands
     * address indices 0..9, so the array needs at least ten entries. Every load or preset replaces
     * the whole array with a fresh array instead of writing into it.
     */
    public static short[] equalizerBands = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * 3D band values in BandRange order band0..band6. storeThreeDBands swaps in a new seven-entry
     * array, while set3DBandLevel writes a single entry in place.
     */
    public static short[] threeDBands = new short[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * On/off state of each effect. Presets and loadSettings set these directly, but the setEnable
     * methods change them only when their effect is ready, so a failed effect keeps the last
     * stored value.
     */
    public static boolean equalizerEnabled;
    public static boolean threeDEnabled;
    public static boolean bassBoosterEnabled;
    public static boolean virtualizerEnabled;
    public static boolean loudnessEnhancerEnabled;
    /**
     * Pre-amp gain as a linear factor: the value sent to OpenSLPreAmp and stored as "preampvalue".
     * preAmpLevelUi is the slider value derived from it as 1 + (20·log10(level))/40, so 10 gives
     * 1.5 and 1 gives 1.0. The constructor replaces both starting values before any effect uses
     * them.
     */
    public static float preAmpLevel = 10;
    public static float preAmpLevelUi = 1;
    /**
     * Left and right channel volumes, passed to the player's setVolume at the end of the
     * constructor and of applyPreset. Presets fill them from their volume and balance fields.
     */
    public static float volumeLeft = 1;
    public static float volumeRight = 1;
    /**
     * 3D preset index: -1 means the user's own bands from keys 3d0..3d6, and any other value
     * indexes ReverbPresets.presets.
     */
    public static short threeDPreset;
    /**
     * Equalizer preset index: -1 means the levels in equalizerBands, and other values index
     * EqualizerInfo.bands and are applied through the slot's usePreset.
     */
    public static short equalizerPreset;
    /**
     * Bass-boost strength given to bassBooster.setStrength each time the booster is switched on.
     * virtualizerValue and loudnessEnhancerValue are used the same way by their own setEnable
     * methods.
     */
    public static short bassBoosterValue;
    public static short virtualizerValue;
    public static int loudnessEnhancerValue;
    /**
     * Active preset selector: -1 means custom values kept in preferences, -2 and below pick
     * built-in EffectPresets (index |value + 2|), and 0 and up pick a saved row in
     * PrineNoDatabase.
     */
    public static short audioEffect;
    /**
     * Supplies the OpenSL context for the equalizer and pre-amp (its target, cast to
     * OpenSLMediaPlayerContext). It also supplies the factory calls that build the bass boost,
     * virtualizer and loudness enhancer for the player.
     */
    public final PresetListener effectFactory;
    public final Context context;
    /**
     * Slot for the 3D effect. setEnable3D, set3DAudioEffect and set3DBandLevel send it bands only
     * when enhancerReady is true.
     */
    public EffectSlot enhancer;
    public EffectSlot bassBooster;
    /**
     * Unlike the final ready flags, this flag and virtualizerReady are recomputed each time their
     * effect is switched on. Those two effects are created lazily in setEnableBassBooster and
     * setEnableVirtualizer.
     */
    public boolean bassBoosterReady;
    /**
     * The error flags are raised only by recordError, which matches on the tag inside its message.
     * Nothing in this class clears them.
     */
    public boolean bassBoosterError = false;
    public EffectSlot virtualizer;
    public boolean virtualizerReady;
    public boolean virtualizerError = false;
    public EffectSlot loudnessEnhancer;
    /**
     * The final ready flags are fixed by the constructor: true when the effect was created without
     * an exception, false otherwise. The setEnable and pre-amp methods check them before touching
     * an effect.
     */
    public final boolean loudnessEnhancerReady;
    public boolean loudnessEnhancerError = false;
    public final boolean enhancerReady;
    public boolean enhancerError = false;
    public EffectSlot equalizer;
    /**
     * setEnableEqualizer checks this only after its session call, so the effect session is opened
     * or closed even when the equalizer failed to start.
     */
    public final boolean equalizerReady;
    public boolean preAmpError = false;
    public EffectSlot preAmp;
    /**
     * Player whose audio session the effects attach to. The constructor and setEnableEqualizer
     * cast it to OpenSLMediaPlayer, so any other IBasicMediaPlayer type throws ClassCastException
     * there.
     */
    public final IBasicMediaPlayer player;
    public final boolean preAmpReady;

    /**
     * The order matters: the static values are loaded first, each effect is created next, and only
     * then are the values pushed with save false. As a result, construction posts no
     * AudioPresetChangeEvent and writes preferences only on first run.
     */
    public AudioEffectManager(Context iContext, PresetListener iPresetListener, IBasicMediaPlayer iIBasicMediaPlayer) {
        context = iContext;
        effectFactory = iPresetListener;
        player = iIBasicMediaPlayer;
        EffectStatsTracker effectStatsTracker = EffectStatsTracker.getInstance(context);
        // Short.MIN_VALUE marks a missing key. The stored int is cast to short, so a saved
        // selector must fit in a short.
        audioEffect = (short) effectStatsTracker.preferences.getInt("audioEffect", Short.MIN_VALUE);
        Log.d("fxtraceaudioeffect1", "initAudioData currentPrineNo" + audioEffect);

        // nothing stored yet: persist the first built-in preset
        if (audioEffect == Short.MIN_VALUE) {
            // On first run, -2 selects EffectPresets entry |-2 + 2| = 0, and that entry's values
            // are written under the same keys loadSettings reads. The "audioEffect" key itself is
            // not written here, so this branch runs again on later constructions until applyPreset
            // or saveAllSettings stores a selector.
            audioEffect = -2;
            EffectSettings effect = EffectPresets.presets[Math.abs(0)];
            Log.d("fxtraceaudioeffect", "saveAudioSettingToData");
            // Keys and preset fields are paired the same way applyPresetData pairs them with the
            // static fields (for example, "equalizer" takes bassBoostEnabled), so switching to
            // custom values later reads back the same state. Note that putInt takes the value
            // first and the key second, while putBoolean and putFloat take the key first.
            effectStatsTracker.putBoolean("equalizer", effect.bassBoostEnabled);
            effectStatsTracker.putBoolean("3d", effect.loudnessEnabled);
            effectStatsTracker.putBoolean("bassbooster", effect.equalizerEnabled);
            effectStatsTracker.putBoolean("virtualizer", effect.virtualizerEnabled);
            effectStatsTracker.putBoolean("loudnessenhancer", effect.stereoEnabled);
            effectStatsTracker.putInt(effect.reverbRoom, "loudnessenhancervalue");
            effectStatsTracker.putFloat("preampvalue", effect.reverbLevel);
            effectStatsTracker.putFloat("volumeLeft", effect.volume);
            effectStatsTracker.putFloat("volumeRight", effect.balance);
            effectStatsTracker.putInt(effect.bassStrength, "virtualizervalue");
            effectStatsTracker.putInt(effect.bassFrequency, "bassboostervalue");
            effectStatsTracker.putInt(effect.reverbDecay, "3dPreset");
            effectStatsTracker.putInt(effect.reverbPreset, "equalizerPreset");
            // Band keys are written only for a ten-band preset. Otherwise any earlier
            // equalizer0..9 keys stay, and loadEqualizerBands reads 0 for keys never written.
            if (effect.bandLevels.length == 10) {
                effectStatsTracker.putInt(effect.bandLevels[0], "equalizer0");
                effectStatsTracker.putInt(effect.bandLevels[1], "equalizer1");
                effectStatsTracker.putInt(effect.bandLevels[2], "equalizer2");
                effectStatsTracker.putInt(effect.bandLevels[3], "equalizer3");
                effectStatsTracker.putInt(effect.bandLevels[4], "equalizer4");
                effectStatsTracker.putInt(effect.bandLevels[5], "equalizer5");
                effectStatsTracker.putInt(effect.bandLevels[6], "equalizer6");
                effectStatsTracker.putInt(effect.bandLevels[7], "equalizer7");
                effectStatsTracker.putInt(effect.bandLevels[8], "equalizer8");
                effectStatsTracker.putInt(effect.bandLevels[9], "equalizer9");
            }
            // The seven 3D fields go to 3d0..3d6 in the band0..band6 order that applyPresetData
            // uses, so loadThreeDSettings rebuilds the same BandRange.
            effectStatsTracker.putInt(effect.reverbHighCut, "3d0");
            effectStatsTracker.putInt(effect.reverbDelay, "3d1");
            effectStatsTracker.putInt(effect.reverbDiffusion, "3d2");
            effectStatsTracker.putInt(effect.reverbDensity, "3d3");
            effectStatsTracker.putInt(effect.reverbLowCut, "3d4");
            effectStatsTracker.putInt(effect.virtualizerStrength, "3d5");
            effectStatsTracker.putInt(effect.bassCutoff, "3d6");
        }

        // Fills the static fields from the selector: 0 and up loads that PrineNoDatabase row by
        // id, -2 and below picks EffectPresets index |value + 2| (so -3 gives 1), and -1 reads the
        // custom keys. This runs before any effect exists; both paths only set fields.
        if (audioEffect != -1)
            applyPresetData(audioEffect > -1 ? PrineNoDatabase.getInstance(context).loadPreset(Integer.valueOf(audioEffect)).settings : EffectPresets.presets[Math.abs(audioEffect + 2)]);
        else
            loadSettings(effectStatsTracker);

        // The 3D effect is bound to the player's audio session id. If its constructor throws,
        // recordError("ER-init") raises enhancerError and enhancerReady ends false, which turns
        // setEnable3D into a no-op.
        if (enhancer == null) {
            enhancer = new EffectSlot("ER", this); // enhancer
            enhancer.owner = this;
        }
        int sessionId = ((OpenSLMediaPlayer) player).getAudioSessionId();
        // Java does not allow a final field to be assigned in both a try and its catch, so each
        // outcome is first held in this local and then copied to its ready field.
        boolean ready;
        try {
            if (enhancer.effect == null) {
                enhancer.effect = new EnhancerEffect(sessionId);
            }
            ready = true;
        } catch (Exception e) {
            // owner was set to this manager just above, so the error lands on this manager's
            // flags.
            AudioEffectManager owner = (AudioEffectManager) enhancer.owner;
            if (owner != null) {
                owner.recordError("ER-init");
            }
            ready = false;
        }
        enhancerReady = ready;

        // The equalizer is built on the PresetListener's OpenSL context rather than the session
        // id. A failure calls recordError("EQ-init"), which sets no flag because messages
        // containing "EQ" are skipped; equalizerReady being false is the only record.
        if (equalizer == null) {
            equalizer = new EffectSlot("EQ", this); // equalizer
            equalizer.effect = null;
            equalizer.owner = this;
        }

        try {
            if (equalizer.effect == null) {
                equalizer.effect = new OpenSLHQEqualizer((OpenSLMediaPlayerContext) effectFactory.target);
            }
            ready = true;
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) equalizer.owner;
            if (owner != null) {
                owner.recordError("EQ-init");
            }
            ready = false;
        }
        equalizerReady = ready;

        // The bass booster and virtualizer slots start empty. Their effects are created when
        // setEnableBassBooster or setEnableVirtualizer is called with true, as happens below when
        // their stored flag is on.
        if (bassBooster == null) {
            bassBooster = new EffectSlot("BB", this); // bassBooster
            bassBooster.owner = this;
        }
        if (virtualizer == null) {
            virtualizer = new EffectSlot("VT", this); // virtualizer
            virtualizer.owner = this;
        }
        if (loudnessEnhancer == null) {
            loudnessEnhancer = new EffectSlot("LE", this); // loudnessEnhancer
            loudnessEnhancer.owner = this;
        }
        try {
            if (loudnessEnhancer.effect == null) {
                // Unlike the other effects, the loudness enhancer comes from the PresetListener
                // factory for this player.
                loudnessEnhancer.effect = iPresetListener.createLoudnessEnhancer(player);
            }
            ready = true;
        } catch (Exception e) {
            Log.d("fxtraceaudioeffect", "Exception loudnessEnhancer");
            AudioEffectManager owner = (AudioEffectManager) loudnessEnhancer.owner;
            if (owner != null) {
                owner.recordError("LE-init");
            }
            ready = false;
        }
        loudnessEnhancerReady = ready;
        if (preAmp == null) {
            // The pre-amp also uses the OpenSL context. It is created last, so every ready flag is
            // known before the values are pushed below.
            preAmp = new EffectSlot("PA", this);
            preAmp.owner = this;
        }
        try {
            if (preAmp.effect == null) {
                preAmp.effect = new OpenSLPreAmp((OpenSLMediaPlayerContext) effectFactory.target);
            }
            ready = true;
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) preAmp.owner;
            if (owner != null) {
                owner.recordError("PA-init");
            }
            ready = false;
        }
        preAmpReady = ready;
        // Pushes every stored flag with save false: nothing is persisted, the selector stays as
        // loaded, and no event is posted.
        setEnable3D(threeDEnabled, false);
        setEnableEqualizer(equalizerEnabled, false);
        setEnableBassBooster(bassBoosterEnabled, false);
        setEnableVirtualizer(virtualizerEnabled, false);
        setEnableLoudnessEnhancer(loudnessEnhancerEnabled, false);
        // The pre-amp has no on/off field. When ready, it gets the current level and is then
        // enabled, and the player volume is set last from the loaded channel values.
        if (preAmpReady) {
            applyPreAmpLevel();
            try {
                ((OpenSLPreAmp) preAmp.effect).setEnabled(true);
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) preAmp.owner;
                if (owner != null) {
                    owner.recordError("PA-set/get");
                }
            }
        }

        ((OpenSLMediaPlayer) player).setVolume(volumeLeft, volumeRight);
    }

    /**
     * Switches the active selector (same meaning as in the constructor), persists it, reloads the
     * static fields and reapplies them to the effects. Selecting the value already active returns
     * at once, so no event is posted and no effect is touched.
     */
    public final void applyPreset(short preset) {
        Log.d("fxtraceaudioeffect", "applyPrineNo preset" + preset);
        if (audioEffect == preset) {
            return;
        }

        EffectStatsTracker.getInstance(context).putInt(preset, "audioEffect");
        audioEffect = preset;
        if (preset != -1) {
            applyPresetData(preset > -1 ? PrineNoDatabase.getInstance(context).loadPreset(Integer.valueOf(audioEffect)).settings : EffectPresets.presets[Math.abs(audioEffect + 2)]);
        } else {
            loadSettings(EffectStatsTracker.getInstance(context));
        }
        Log.d("fxtraceaudioeffect5", "applyPrineNo AudioPresetChangeEvent");
        // The event carries true here, whereas the hand-edit paths post false when they drop a
        // preset. It is posted before the effects receive the new values.
        EventBus.getDefault().post(new AudioPresetChangeEvent(true));

        if (!enhancerReady && enhancer != null) {
            enhancer.setBand(0, threeDBands[0]);
            enhancer.setBand(1, threeDBands[1]);
            enhancer.setBand(2, threeDBands[2]);
            enhancer.setBand(3, threeDBands[3]);
            enhancer.setBand(4, threeDBands[4]);
            enhancer.setBand(5, threeDBands[5]);
            enhancer.setBand(6, threeDBands[6]);
        }
        // Same push as at construction, with save false so that reapplying a preset does not turn
        // the selector back to -1. The pre-amp level is set again but, unlike at construction, the
        // pre-amp is not re-enabled.
        setEnable3D(threeDEnabled, false);
        setEnableEqualizer(equalizerEnabled, false);
        setEnableBassBooster(bassBoosterEnabled, false);
        setEnableVirtualizer(virtualizerEnabled, false);
        setEnableLoudnessEnhancer(loudnessEnhancerEnabled, false);
        applyPreAmpLevel();

        EffectStatsTracker.getInstance(context);
        ((OpenSLMediaPlayer) player).setVolume(volumeLeft, volumeRight);
    }

    /**
     * Copies a preset into the static fields only, so callers push the values to the effects
     * afterwards (the constructor and applyPreset both do). Fields are paired exactly as listed,
     * e.g. equalizerEnabled from bassBoostEnabled and threeDPreset from reverbDecay, and the
     * constructor's first-run writes use the same pairs.
     */
    public static void applyPresetData(EffectSettings settings) {
        equalizerEnabled = settings.bassBoostEnabled;
        threeDEnabled = settings.loudnessEnabled;
        bassBoosterEnabled = settings.equalizerEnabled;
        virtualizerEnabled = settings.virtualizerEnabled;
        loudnessEnhancerEnabled = settings.stereoEnabled;
        threeDPreset = settings.reverbDecay;
        equalizerPreset = settings.reverbPreset;
        volumeLeft = settings.volume;
        volumeRight = settings.balance;
        bassBoosterValue = settings.bassFrequency;
        virtualizerValue = settings.bassStrength;
        loudnessEnhancerValue = settings.reverbRoom;
        preAmpLevel = settings.reverbLevel;
        // UI level is the gain in dB divided by 40, shifted by one
        if (preAmpLevel <= 0) {
            preAmpLevelUi = 0f;
        } else {
            preAmpLevelUi = (float) (1.0 + ((20.0 * Math.log10(preAmpLevel)) / 40.0));
        }
        BandRange bandRange;
        // With threeDPreset -1, the preset's own seven fields become the bands. Otherwise the
        // ReverbPresets entry is passed on as is, and storeThreeDBands only reads from it.
        if (threeDPreset == -1) {
            bandRange = new BandRange();
            bandRange.band6 = settings.bassCutoff;
            bandRange.band5 = settings.virtualizerStrength;
            bandRange.band1 = settings.reverbDelay;
            bandRange.band0 = settings.reverbHighCut;
            bandRange.band4 = settings.reverbLowCut;
            bandRange.band3 = settings.reverbDensity;
            bandRange.band2 = settings.reverbDiffusion;
        } else {
            bandRange = ReverbPresets.presets[threeDPreset];
        }
        IEqualizer.Settings preset;
        // A built-in equalizer preset is used only once EqualizerInfo.bands is loaded. Otherwise
        // the preset's own band levels are wrapped in a custom Settings, even when equalizerPreset
        // is not -1.
        if (EqualizerInfo.bands != null && equalizerPreset != -1) {
            preset = EqualizerInfo.bands[equalizerPreset].settings;
        } else {
            preset = new IEqualizer.Settings();
            preset.curPreset = -1;
            preset.bandLevels = settings.bandLevels.clone();
            preset.numBands = EqualizerInfo.bandCount;
        }
        // Cloned so that later band edits never write into the preset's array.
        equalizerBands = preset.bandLevels.clone();

        storeThreeDBands(bandRange);
    }

    /**
     * Maps a message to a flag by the first tag it contains, checked in the order BB, VT, ER, PA,
     * LE; for example, "VT-init" sets virtualizerError. Any message containing "EQ" raises
     * nothing, and a message with no known tag is only printed.
     */
    public final void recordError(final String error) {
        System.out.println("effect error:null-" + error);
        if (!error.contains("EQ")) {
            if (error.contains("BB")) {
                bassBoosterError = true;
            } else if (error.contains("VT")) {
                virtualizerError = true;
            } else if (error.contains("ER")) {
                enhancerError = true;
            } else if (error.contains("PA")) {
                preAmpError = true;
            } else if (error.contains("LE")) {
                loudnessEnhancerError = true;
            }
        }
    }

    /**
     * Each direct effect call has its own try, so one that throws is reported and the later
     * effects are still handled. An effect field is set to null only after its release returns.
     * The bass booster and virtualizer go through their slot's release, and the 3D effect is
     * disabled before it is released.
     */
    public final void release() {
        try {
            ((OpenSLHQEqualizer) this.equalizer.effect).release();
            this.equalizer.effect = null;
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) this.equalizer.owner;
            if (owner != null) {
                owner.recordError("EQ-set/get");
            }
        }
        this.virtualizer.release();
        this.bassBooster.release();
        try {
            ((EnhancerEffect) this.loudnessEnhancer.effect).release();
            this.loudnessEnhancer.effect = null;
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) this.loudnessEnhancer.owner;
            if (owner != null) {
                owner.recordError("LE-release");
            }
        }
        try {
            ((OpenSLPreAmp) this.preAmp.effect).release();
            this.preAmp.effect = null;
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) this.preAmp.owner;
            if (owner != null) {
                owner.recordError("PA-release");
            }
        }
        try {
            ((EnhancerEffect) this.enhancer.effect).setEnabled(false);
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) this.enhancer.owner;
            if (owner != null) {
                owner.recordError("ER-set/get");
            }
        }
        if (this.enhancer != null) {
            try {
                ((EnhancerEffect) this.enhancer.effect).release();
                this.enhancer.effect = null;
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) this.enhancer.owner;
                if (owner != null) {
                    owner.recordError("ER-release");
                }
            }
        }
    }

    /**
     * Builds a new array each time instead of writing into the old one. BandRange.band1 takes an
     * int without a cast elsewhere, so it is not a short and is cast down here.
     */
    public static void storeThreeDBands(BandRange bandRange) {
        threeDBands = new short[7];
        threeDBands[0] = bandRange.band0;
        threeDBands[1] = (short) bandRange.band1;
        threeDBands[2] = bandRange.band2;
        threeDBands[3] = bandRange.band3;
        threeDBands[4] = bandRange.band4;
        threeDBands[5] = bandRange.band5;
        threeDBands[6] = bandRange.band6;
    }

    /**
     * Writes the seven 3D bands under 3d0..3d6, the keys that loadThreeDSettings reads and the
     * constructor's first run fills.
     */
    public final void saveThreeDSettings() {
        EffectStatsTracker effectStatsTracker = EffectStatsTracker.getInstance(context);
        effectStatsTracker.putInt(threeDBands[0], "3d0");
        effectStatsTracker.putInt(threeDBands[1], "3d1");
        effectStatsTracker.putInt(threeDBands[2], "3d2");
        effectStatsTracker.putInt(threeDBands[3], "3d3");
        effectStatsTracker.putInt(threeDBands[4], "3d4");
        effectStatsTracker.putInt(threeDBands[5], "3d5");
        effectStatsTracker.putInt(threeDBands[6], "3d6");
    }


    /**
     * Writes every static value as the custom state and stores -1 as the selector. It does not
     * change the static audioEffect, so callers set that themselves, as the setEnable methods do
     * just before calling it. preAmpLevelUi is not stored because loading derives it from
     * "preampvalue".
     */
    public final void saveAllSettings() {
        saveEqualizerBands();
        saveThreeDSettings();

        EffectStatsTracker effectStatsTracker = EffectStatsTracker.getInstance(context);
        EffectStatsTracker.getInstance(context).putFloat("volumeLeft", volumeLeft);
        EffectStatsTracker.getInstance(context).putFloat("volumeRight", volumeRight);
        effectStatsTracker.putInt(threeDPreset, "3dPreset");
        effectStatsTracker.putInt(-1, "audioEffect");
        effectStatsTracker.putInt(equalizerPreset, "equalizerPreset");
        effectStatsTracker.putBoolean("equalizer", equalizerEnabled);
        effectStatsTracker.putBoolean("bassbooster", bassBoosterEnabled);
        effectStatsTracker.putBoolean("virtualizer", virtualizerEnabled);
        effectStatsTracker.putBoolean("loudnessenhancer", loudnessEnhancerEnabled);
        effectStatsTracker.putBoolean("3d", threeDEnabled);
        effectStatsTracker.putInt(bassBoosterValue, "bassboostervalue");
        effectStatsTracker.putInt(virtualizerValue, "virtualizervalue");
        effectStatsTracker.putInt(loudnessEnhancerValue, "loudnessenhancervalue");
        effectStatsTracker.putFloat("preampvalue", preAmpLevel);
    }

    /**
     * Sizes the array by EqualizerInfo.bandCount but fills only indices 0..9, so it needs a
     * bandCount of at least ten; entries past index nine stay 0. A missing key reads as 0.
     */
    public static void loadEqualizerBands(EffectStatsTracker mEffectStatsTracker) {
        equalizerBands = new short[EqualizerInfo.bandCount];
        equalizerBands[0] = (short) mEffectStatsTracker.preferences.getInt("equalizer0", 0);
        equalizerBands[1] = (short) mEffectStatsTracker.preferences.getInt("equalizer1", 0);
        equalizerBands[2] = (short) mEffectStatsTracker.preferences.getInt("equalizer2", 0);
        equalizerBands[3] = (short) mEffectStatsTracker.preferences.getInt("equalizer3", 0);
        equalizerBands[4] = (short) mEffectStatsTracker.preferences.getInt("equalizer4", 0);
        equalizerBands[5] = (short) mEffectStatsTracker.preferences.getInt("equalizer5", 0);
        equalizerBands[6] = (short) mEffectStatsTracker.preferences.getInt("equalizer6", 0);
        equalizerBands[7] = (short) mEffectStatsTracker.preferences.getInt("equalizer7", 0);
        equalizerBands[8] = (short) mEffectStatsTracker.preferences.getInt("equalizer8", 0);
        equalizerBands[9] = (short) mEffectStatsTracker.preferences.getInt("equalizer9", 0);
    }

    /**
     * Reads the user's own 3D bands. When a key is absent, the defaults are 100, 100, 0, 0, and
     * -9000 for each of the last three.
     */
    public final BandRange loadThreeDSettings() {
        EffectStatsTracker effectStatsTracker = EffectStatsTracker.getInstance(context);
        BandRange bandRange = new BandRange();
        bandRange.band0 = (short) effectStatsTracker.preferences.getInt("3d0", 100);
        bandRange.band1 = effectStatsTracker.preferences.getInt("3d1", 100);
        bandRange.band2 = (short) effectStatsTracker.preferences.getInt("3d2", 0);
        bandRange.band3 = (short) effectStatsTracker.preferences.getInt("3d3", 0);
        bandRange.band4 = (short) effectStatsTracker.preferences.getInt("3d4", -9000);
        bandRange.band5 = (short) effectStatsTracker.preferences.getInt("3d5", -9000);
        bandRange.band6 = (short) effectStatsTracker.preferences.getInt("3d6", -9000);
        return bandRange;
    }

    /**
     * Fills the static fields from the custom keys, the -1 case of the selector. Missing keys
     * default to false for the flags, 1 for the volumes, 250 for both strengths, 0 for the
     * loudness gain and 1.0 for the pre-amp gain (UI 1.0). The 3D bands come from a copy of the
     * ReverbPresets entry unless threeDPreset is -1.
     */
    public final void loadSettings(EffectStatsTracker effectStatsTracker) {
        Log.d("fxtraceaudioeffect", "loadSettingFromData");
        equalizerEnabled = effectStatsTracker.preferences.getBoolean("equalizer", false);
        bassBoosterEnabled = effectStatsTracker.preferences.getBoolean("bassbooster", false);
        virtualizerEnabled = effectStatsTracker.preferences.getBoolean("virtualizer", false);
        loudnessEnhancerEnabled = effectStatsTracker.preferences.getBoolean("loudnessenhancer", false);
        threeDEnabled = effectStatsTracker.preferences.getBoolean("3d", false);
        volumeLeft = effectStatsTracker.preferences.getFloat("volumeLeft", 1);
        volumeRight = effectStatsTracker.preferences.getFloat("volumeRight", 1);
        threeDPreset = (short) effectStatsTracker.preferences.getInt("3dPreset", -2);
        equalizerPreset = (short) effectStatsTracker.preferences.getInt("equalizerPreset", -3);
        bassBoosterValue = (short) EffectStatsTracker.getInstance(context).preferences.getInt("bassboostervalue", 250);
        virtualizerValue = (short) EffectStatsTracker.getInstance(context).preferences.getInt("virtualizervalue", 250);
        loudnessEnhancerValue = EffectStatsTracker.getInstance(context).preferences.getInt("loudnessenhancervalue", 0);
        preAmpLevel = EffectStatsTracker.getInstance(context).preferences.getFloat("preampvalue", 1.0f);
        // Same dB mapping as in applyPresetData, so both loaders leave the UI value consistent
        // with the gain.
        if (preAmpLevel <= 0) {
            preAmpLevelUi = 0f;
        } else {
            preAmpLevelUi = (float) (1.0 + ((20.0 * Math.log10(preAmpLevel)) / 40.0));
        }
        Log.d("fxtraceaudioeffect2", "loadSettingFromData preAmpLevel" + preAmpLevel);
        Log.d("fxtraceaudioeffect2", "loadSettingFromData preAmpLevelUI" + preAmpLevelUi);

        BandRange bandRange = threeDPreset != -1 ? copyThreeDSettings(ReverbPresets.presets[threeDPreset]) : loadThreeDSettings();
        // All three checks must pass before built-in levels are used. While EqualizerInfo is not
        // loaded, or when the preset is -1, the saved equalizer0..9 keys are read instead.
        if (equalizerPreset != -1 && EqualizerInfo.bands != null && EqualizerInfo.bands[equalizerPreset] != null) {
            IEqualizer.Settings preset = EqualizerInfo.bands[equalizerPreset].settings;
            equalizerBands = preset.bandLevels.clone();
        } else {
            loadEqualizerBands(effectStatsTracker);
        }
        storeThreeDBands(bandRange);
    }

    /**
     * Returns a new BandRange with every field copied, including lowBound, highBound and offset,
     * so callers can change it without altering the shared ReverbPresets entry.
     */
    public static BandRange copyThreeDSettings(BandRange bandRange) {
        BandRange bandRange2 = new BandRange();
        bandRange2.band6 = bandRange.band6;
        bandRange2.band0 = bandRange.band0;
        bandRange2.band1 = bandRange.band1;
        bandRange2.band2 = bandRange.band2;
        bandRange2.lowBound = bandRange.lowBound;
        bandRange2.band4 = bandRange.band4;
        bandRange2.band3 = bandRange.band3;
        bandRange2.highBound = bandRange.highBound;
        bandRange2.band5 = bandRange.band5;
        bandRange2.offset = bandRange.offset;
        return bandRange2;
    }

    /**
     * Persists the first ten band levels under equalizer0..9, so the array must hold at least ten.
     */
    public final void saveEqualizerBands() {
        EffectStatsTracker effectStatsTracker = EffectStatsTracker.getInstance(context);
        effectStatsTracker.putInt(equalizerBands[0], "equalizer0");
        effectStatsTracker.putInt(equalizerBands[1], "equalizer1");
        effectStatsTracker.putInt(equalizerBands[2], "equalizer2");
        effectStatsTracker.putInt(equalizerBands[3], "equalizer3");
        effectStatsTracker.putInt(equalizerBands[4], "equalizer4");
        effectStatsTracker.putInt(equalizerBands[5], "equalizer5");
        effectStatsTracker.putInt(equalizerBands[6], "equalizer6");
        effectStatsTracker.putInt(equalizerBands[7], "equalizer7");
        effectStatsTracker.putInt(equalizerBands[8], "equalizer8");
        effectStatsTracker.putInt(equalizerBands[9], "equalizer9");
    }

    /**
     * Does nothing, not even storing the flag, when the 3D effect failed to start. With save, the
     * flag is persisted and, if a preset was selected, the selector becomes -1, all values are
     * saved as custom and an event carrying false is posted. Switching on sends the seven bands
     * before enabling; switching off only calls setEnabled(false).
     */
    public final void setEnable3D(boolean threeDEnabled, boolean save) {
        if (!enhancerReady) {
            return;
        }
        // The parameter hides the static field, hence the class-qualified name. It is set before
        // saving so that saveAllSettings writes the new value.
        AudioEffectManager.threeDEnabled = threeDEnabled;
        if (save) {
            EffectStatsTracker.getInstance(context).putBoolean("3d", threeDEnabled);
            if (audioEffect != -1) {
                Log.d("fxtraceaudioeffect5", "setEnable3D AudioPresetChangeEvent" + audioEffect);
                audioEffect = -1;
                saveAllSettings();
                EventBus.getDefault().post(new AudioPresetChangeEvent(false));
            }
        }
        if (threeDEnabled) {
            BandRange bandRange = new BandRange();
            bandRange.band0 = threeDBands[0];
            bandRange.band1 = threeDBands[1];
            bandRange.band2 = threeDBands[2];
            bandRange.band3 = threeDBands[3];
            bandRange.band4 = threeDBands[4];
            bandRange.band5 = threeDBands[5];
            bandRange.band6 = threeDBands[6];
            enhancer.setBands(bandRange);
        }
        try {
            ((EnhancerEffect) enhancer.effect).setEnabled(threeDEnabled);
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) enhancer.owner;
            if (owner != null) {
                owner.recordError("ER-set/get");
            }
        }
    }

    /**
     * Switching on creates the bass boost lazily through the factory and recomputes
     * bassBoosterReady. Switching off keeps the last readiness and, when ready, disables the
     * effect and releases the slot. If the booster has never been created, a call with false
     * returns at the ready check without storing the flag.
     */
    public final void setEnableBassBooster(boolean bassBoosterEnabled, boolean save) {
        if (bassBoosterEnabled) {
            if (bassBooster == null) {
                bassBooster = new EffectSlot("BB", this); // bassBooster
                bassBooster.owner = this;
            }
            boolean ready;
            try {
                if (bassBooster.effect == null) {
                    EnhancerEffect holder = effectFactory.createBassBoost(player);
                    bassBooster.effect = holder;
                    // The result of getStrengthSupported is not kept; if the call throws, the
                    // catch marks the booster not ready. A null inner effect skips the call.
                    AudioEffect effect = (AudioEffect) holder.effect;
                    if (effect != null) {
                        ((BassBoost) effect).getStrengthSupported();
                    }
                }
                ready = true;
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) bassBooster.owner;
                if (owner != null) {
                    owner.recordError("BB-init");
                }
                ready = false;
            }
            bassBoosterReady = ready;
        }
        if (!bassBoosterReady) {
            return;
        }
        AudioEffectManager.bassBoosterEnabled = bassBoosterEnabled;
        if (save) {
            EffectStatsTracker.getInstance(context).putBoolean("bassbooster", bassBoosterEnabled);
            if (audioEffect != -1) {
                audioEffect = -1;
                saveAllSettings();
                Log.d("fxtraceaudioeffect5", "setEnableBassbooster AudioPresetChangeEvent");
                EventBus.getDefault().post(new AudioPresetChangeEvent(false));
            }
        }
        if (bassBoosterEnabled) {
            // Strength is set from bassBoosterValue before the effect is enabled.
            this.bassBooster.setStrength(bassBoosterValue);
            try {
                ((EnhancerEffect) bassBooster.effect).setEnabled(true);
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) bassBooster.owner;
                if (owner != null) {
                    owner.recordError("BB-set/get");
                }
            }
        } else {
            try {
                ((EnhancerEffect) bassBooster.effect).setEnabled(false);
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) bassBooster.owner;
                if (owner != null) {
                    owner.recordError("BB-set/get");
                }
            }
            // After disabling, the slot is released. The next switch-on builds a new effect only
            // if the slot's effect field is null, which the check above tests.
            bassBooster.release();
        }
    }

    /**
     * The session call comes first and runs even when the equalizer is not ready: switching on
     * closes the session for the player's id through MusicService, and switching off opens it.
     * When ready, the flag is stored and saved as in the other setEnable methods. When switched
     * on, the equalizer loads either a built-in preset by index or the current band levels before
     * setEnabled.
     */
    public final void setEnableEqualizer(boolean equalizerEnabled, boolean save) {
        if (equalizerEnabled) {
            MusicService.closeAudioEffectSession(context, ((OpenSLMediaPlayer) player).getAudioSessionId());
        } else {
            MusicService.openAudioEffectSession(context, ((OpenSLMediaPlayer) player).getAudioSessionId());
        }
        if (equalizerReady) {
            AudioEffectManager.equalizerEnabled = equalizerEnabled;
            if (save) {
                Log.d("fxtraceaudioeffect", "setEnableEqualizer ");
                EffectStatsTracker.getInstance(context).putBoolean("equalizer", equalizerEnabled);
                if (audioEffect != -1) {
                    audioEffect = -1;
                    saveAllSettings();
                    Log.d("fxtraceaudioeffect5", "setEnabledEqualizer AudioPresetChangeEvent");
                    EventBus.getDefault().post(new AudioPresetChangeEvent(false));
                }
            }
            if (equalizerEnabled) {
                if (equalizerPreset != -1) {
                    equalizer.usePreset(equalizerPreset);
                } else {
                    // This local Settings hides the static short of the same name inside the
                    // block. The band array is cloned, so the equalizer is handed a new array
                    // rather than equalizerBands itself.
                    IEqualizer.Settings equalizerPreset = new IEqualizer.Settings();
                    equalizerPreset.bandLevels = equalizerBands.clone();
                    equalizerPreset.curPreset = -1;
                    equalizerPreset.numBands = EqualizerInfo.bandCount;
                    equalizer.setProperties(equalizerPreset);
                }
            }
            try {
                ((OpenSLHQEqualizer) equalizer.effect).setEnabled(equalizerEnabled);
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) equalizer.owner;
                if (owner != null) {
                    owner.recordError("EQ-set/get");
                }
            }
        }
    }

    /** Sends the current preAmpLevel to the pre-amp without changing the selector or saving. */
    private void applyPreAmpLevel() {
        if (!preAmpReady) {
            return;
        }
        // Sends the linear gain, not the UI value.
        try {
            ((OpenSLPreAmp) preAmp.effect).setLevel(preAmpLevel);
        } catch (Exception e) {
            Log.d("fxtraceaudio", "error" + e);
            AudioEffectManager owner = (AudioEffectManager) preAmp.owner;
            if (owner != null) {
                owner.recordError("PA-set/get");
            }
        }
    }

    /** The audioEffect / equalizerPreset value that stands for the user's own values. */
    public static final short CUSTOM_PRESET = -1;

    /**
     * Switches the 3D effect on or off and saves the choice: through the playing service's
     * manager when there is one, otherwise only the saved state, which the next manager loads.
     */
    public static void setThreeDEnabled(boolean enabled) {
        // With a running service, the change goes through that manager's setEnable3D with save, so
        // it can move the selector to custom and is dropped when that manager's 3D effect is not
        // ready. Without a service, only the static flag and the "3d" key change: no event is
        // posted and the selector is left as is.
        MusicService service = PlayerHolder.musicService;
        if (service != null) {
            service.playerManager.effectManager.setEnable3D(enabled, true);
        } else {
            threeDEnabled = enabled;
            EffectStatsTracker.getInstance(App.appContext()).putBoolean("3d", enabled);
        }
    }

    /**
     * Picks a built-in 3D preset (an index into ReverbPresets) or, for -1, the user's own values,
     * and applies it while the 3D effect is on. The selector moves to custom, as for any
     * hand-made change.
     */
    public final void set3DAudioEffect(short preset) {
        // threeDPreset is stored before use, and any value other than -1 must be a valid
        // ReverbPresets.presets index. A built-in choice writes the 3d0..3d6 keys only if
        // saveAllSettings runs, so with the selector already -1 the user's own bands stay saved
        // and choosing -1 later restores them.
        threeDPreset = preset;
        BandRange bandRange = preset != -1 ? copyThreeDSettings(ReverbPresets.presets[preset]) : loadThreeDSettings();
        storeThreeDBands(bandRange);
        EffectStatsTracker.getInstance(context).putInt(threeDPreset, "3dPreset");
        if (audioEffect != -1) {
            audioEffect = -1;
            saveAllSettings();
            EventBus.getDefault().post(new AudioPresetChangeEvent(false));
        }
        if (threeDEnabled && enhancerReady) {
            enhancer.setBands(bandRange);
        }
    }

    /**
     * Sets one 3D band (0..6, see BandRange) to a value from the 3D screen; the 3D preset becomes
     * custom and the bands are saved as the user's own.
     */
    public final void set3DBandLevel(int band, short value) {
        // band must be 0..6. threeDPreset is set to -1 before the array write, so a bad index
        // throws after that change. The enhancer gets only the changed band, and only while 3D is
        // on and ready; otherwise the value is just stored for the next setEnable3D.
        threeDPreset = -1;
        threeDBands[band] = value;
        saveThreeDSettings();
        EffectStatsTracker.getInstance(context).putInt(threeDPreset, "3dPreset");
        if (audioEffect != -1) {
            audioEffect = -1;
            saveAllSettings();
            EventBus.getDefault().post(new AudioPresetChangeEvent(false));
        }
        if (threeDEnabled && enhancerReady) {
            enhancer.setBand(band, threeDBands[band]);
        }
    }

    /**
     * Picks a built-in equalizer preset (an index into EqualizerInfo.bands) or, for -1, the
     * user's own band levels, and applies it while the equalizer is on.
     */
    public final void applyEqualizerPreset(short preset) {
        // A built-in index is used only when it passes the null and bounds checks. -1 reloads the
        // saved band keys, and any other index leaves the band levels as they are. The choice is
        // persisted and then applied through setEnableEqualizer with save true, which also moves a
        // selected preset to custom.
        equalizerPreset = preset;
        if (preset != -1 && EqualizerInfo.bands != null && preset < EqualizerInfo.bands.length
                && EqualizerInfo.bands[preset] != null) {
            equalizerBands = EqualizerInfo.bands[preset].settings.bandLevels.clone();
        } else if (preset == -1) {
            loadEqualizerBands(EffectStatsTracker.getInstance(context));
        }
        EffectStatsTracker.getInstance(context).putInt(equalizerPreset, "equalizerPreset");
        setEnableEqualizer(equalizerEnabled, true);
    }

    /** Applies the saved on/off state of every effect again, for instance after a setting change. */
    public final void reapplyAll() {
        // Same order and save false as the constructor's push, but without the pre-amp and the
        // player volume. The bass booster and virtualizer may be created here if their flag is on.
        setEnable3D(threeDEnabled, false);
        setEnableEqualizer(equalizerEnabled, false);
        setEnableBassBooster(bassBoosterEnabled, false);
        setEnableVirtualizer(virtualizerEnabled, false);
        setEnableLoudnessEnhancer(loudnessEnhancerEnabled, false);
    }

    /**
     * The gain is set from loudnessEnhancerValue before enabling. Unlike the bass booster and
     * virtualizer, switching off keeps the effect and only disables it.
     */
    public final void setEnableLoudnessEnhancer(boolean loudnessEnhancerEnabled, boolean save) {
        if (!loudnessEnhancerReady) {
            return;
        }
        AudioEffectManager.loudnessEnhancerEnabled = loudnessEnhancerEnabled;
        if (save) {
            EffectStatsTracker.getInstance(context).putBoolean("loudnessenhancer", loudnessEnhancerEnabled);
            if (audioEffect != -1) {
                audioEffect = -1;
                saveAllSettings();
                Log.d("fxtraceaudioeffect5", "setEnableLoudnessEnhancer AudioPresetChangeEvent");
                EventBus.getDefault().post(new AudioPresetChangeEvent(false));
            }
        }
        if (loudnessEnhancerEnabled) {
            loudnessEnhancer.setGain(loudnessEnhancerValue);
        }
        try {
            ((EnhancerEffect) loudnessEnhancer.effect).setEnabled(loudnessEnhancerEnabled);
        } catch (Exception e) {
            AudioEffectManager owner = (AudioEffectManager) loudnessEnhancer.owner;
            if (owner != null) {
                owner.recordError("LE-set/get");
            }
        }
    }

    /**
     * Follows setEnableBassBooster: lazy creation on switch-on, readiness recomputed only then,
     * and release after disabling. Here the platform Virtualizer's getStrengthSupported result is
     * kept on the slot, and it is false when there is no inner effect.
     */
    public final void setEnableVirtualizer(boolean virtualizerEnabled, boolean save) {
        if (virtualizerEnabled) {
            if (virtualizer == null) {
                virtualizer = new EffectSlot("VT", this); // virtualizer
                virtualizer.owner = this;
            }
            boolean ready;
            try {
                if (virtualizer.effect == null) {
                    EnhancerEffect holder = effectFactory.createVirtualizer(player);
                    virtualizer.effect = holder;
                    AudioEffect effect = (AudioEffect) holder.effect;
                    virtualizer.strengthSupported = effect == null ? false : ((Virtualizer) effect).getStrengthSupported();
                }
                Log.d("fxtraceaudioeffect", "virtual strengSupported" + virtualizer.strengthSupported);
                ready = true;
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) virtualizer.owner;
                if (owner != null) {
                    owner.recordError("VT-init");
                }
                ready = false;
            }
            virtualizerReady = ready;
        }
        if (!virtualizerReady) {
            return;
        }
        AudioEffectManager.virtualizerEnabled = virtualizerEnabled;
        if (save) {
            EffectStatsTracker.getInstance(context).putBoolean("virtualizer", virtualizerEnabled);
            if (audioEffect != -1) {
                audioEffect = -1;
                saveAllSettings();
                Log.d("fxtraceaudioeffect5", "setEnableVirtualizer AudioPresetChangeEvent");
                EventBus.getDefault().post(new AudioPresetChangeEvent(false));
            }
        }
        if (virtualizerEnabled) {
            virtualizer.setStrength(virtualizerValue);
            try {
                ((EnhancerEffect) virtualizer.effect).setEnabled(true);
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) virtualizer.owner;
                if (owner != null) {
                    owner.recordError("VT-set/get");
                }
            }
        } else {
            try {
                ((EnhancerEffect) virtualizer.effect).setEnabled(false);
            } catch (Exception e) {
                AudioEffectManager owner = (AudioEffectManager) virtualizer.owner;
                if (owner != null) {
                    owner.recordError("VT-set/get");
                }
            }
            virtualizer.release();
        }
    }

    /**
     * Takes the UI slider value, converts it back to a linear gain, persists "preampvalue", moves
     * a selected preset to custom and applies the gain. When the pre-amp is not ready, it returns
     * before storing anything, the UI value included.
     */
    public final void setPreAmpLevel(float preAmp) {
        if (!preAmpReady) {
            return;
        }
        Log.d("fxtraceaudio", "setPreAmpLevel value" + preAmp);
        preAmpLevelUi = preAmp;
        // inverse of the UI mapping: linear gain from (level - 1) * 40 dB
        if (preAmpLevelUi <= 0) {
            // Examples: UI 1.5 gives 10^(20/20) = 10, UI 1.0 gives 1, and UI 0.5 gives 0.1. UI 0
            // or below gives gain 0, which applyPresetData and loadSettings map back to UI 0.
            preAmpLevel = 0f;
        } else {
            preAmpLevel = (float) Math.pow(10.0, (40.0 * ((double) preAmp - 1.0)) / 20.0);
        }
        // "preampvalue" is written here and again by saveAllSettings when a preset is dropped;
        // both writes hold the same value.
        EffectStatsTracker.getInstance(context).putFloat("preampvalue", preAmpLevel);
        if (audioEffect != -1) {
            Log.d("fxtraceaudioeffect5", "setPreAmpLevel AudioPresetChangeEvent" + audioEffect);
            audioEffect = -1;
            saveAllSettings();
            EventBus.getDefault().post(new AudioPresetChangeEvent(false));
        }
        Log.d("fxtraceaudio", "setPreAmpLevel preAmpLevel" + preAmpLevel);
        applyPreAmpLevel();
    }
}
