// Stand-in for com.h6ah4i.android.media.opensl.audiofx.OpenSLHQEqualizer (OpenSLMediaPlayer library,
// not served by any registry). It offers the ten octave bands (31 Hz .. 16 kHz) of the HQ equalizer
// and applies them by handing on to android.media.audiofx.Equalizer on the context's audio
// session: each platform band gets the mean level of the ten bands whose centres fall inside it
// (or of the nearest one).
package com.h6ah4i.android.media.opensl.audiofx;

import android.media.audiofx.Equalizer;

import com.h6ah4i.android.media.audiofx.IEqualizer;
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext;

/**
 * Keeps the ten band levels (mB) itself, clamped to the platform's level range, or to -1500..1500
 * mB when the platform gives no usable range. After every change, and before enabling, it folds
 * them onto the platform bands through apply, so the platform equalizer only ever gets the folded
 * result. Preset levels are read off five-point curves by log-frequency interpolation, and setting
 * a band by hand sets the current preset to -1.
 */
public class OpenSLHQEqualizer {

    private static final short NUM_BANDS = 10;

    /** Band centres in milliHertz. */
    private static final int[] CENTER_FREQS = {
            31250, 62500, 125000, 250000, 500000, 1000000, 2000000, 4000000, 8000000, 16000000
    };

    private static final String[] PRESET_NAMES = {
            "Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"
    };

    /** The classic five-point preset curves (mB) at 60, 230, 910, 3600 and 14000 Hz. */
    private static final double[] CURVE_FREQS_HZ = {60, 230, 910, 3600, 14000};
    private static final short[][] PRESET_CURVES = {
            {300, 0, 0, 0, 300},
            {500, 300, -200, 400, 400},
            {600, 0, 200, 400, 100},
            {0, 0, 0, 0, 0},
            {300, 0, 0, 200, -100},
            {400, 100, 900, 300, 0},
            {500, 300, 0, 100, 300},
            {400, 200, -200, 200, 500},
            {-100, 200, 500, 100, -200},
            {500, 300, -100, 300, 500},
    };

    private Equalizer platform;
    private final short[] levelRange;
    private final short[] bandLevels = new short[NUM_BANDS];
    private short currentPreset = -1;

    public OpenSLHQEqualizer(OpenSLMediaPlayerContext context) {
        if (context == null) {
            throw new IllegalArgumentException("The argument 'context' is null");
        }
        try {
            platform = new Equalizer(0, context.getAudioSessionId());
        } catch (RuntimeException e) {
            throw new UnsupportedOperationException("Equalizer is not supported", e);
        }
        short[] range;
        try {
            range = platform.getBandLevelRange();
        } catch (RuntimeException e) {
            range = null;
        }
        levelRange = (range != null && range.length == 2 && range[0] < range[1])
                ? range.clone() : new short[]{-1500, 1500};
    }

    public int setEnabled(boolean enabled) throws IllegalStateException {
        checkState();
        if (enabled) {
            apply();
        }
        return platform.setEnabled(enabled);
    }

    public boolean getEnabled() throws IllegalStateException {
        checkState();
        return platform.getEnabled();
    }

    public short getNumberOfBands() {
        checkState();
        return NUM_BANDS;
    }

    public short[] getBandLevelRange() {
        checkState();
        return levelRange.clone();
    }

    public void setBandLevel(short band, short level) {
        checkState();
        checkBand(band);
        bandLevels[band] = clampLevel(level);
        currentPreset = -1;
        apply();
    }

    public short getBandLevel(short band) {
        checkState();
        checkBand(band);
        return bandLevels[band];
    }

    public int getCenterFreq(short band) {
        checkState();
        checkBand(band);
        return CENTER_FREQS[band];
    }

    /** Lower and upper edge (mHz) of a band: the geometric midpoints to its neighbours. */
    public int[] getBandFreqRange(short band) {
        checkState();
        checkBand(band);
        int low = (band == 0) ? 0 : (int) Math.sqrt((double) CENTER_FREQS[band - 1] * CENTER_FREQS[band]);
        int high = (band == NUM_BANDS - 1) ? 20000000 : (int) Math.sqrt((double) CENTER_FREQS[band] * CENTER_FREQS[band + 1]);
        return new int[]{low, high};
    }

    public short getBand(int frequency) {
        checkState();
        for (short b = 0; b < NUM_BANDS; b++) {
            int[] r = getBandFreqRange(b);
            if (frequency >= r[0] && frequency <= r[1]) {
                return b;
            }
        }
        return -1;
    }

    public short getCurrentPreset() {
        checkState();
        return currentPreset;
    }

    public short getNumberOfPresets() {
        checkState();
        return (short) PRESET_NAMES.length;
    }

    public String getPresetName(short preset) {
        checkState();
        return (preset >= 0 && preset < PRESET_NAMES.length) ? PRESET_NAMES[preset] : "";
    }

    public void usePreset(short preset) {
        checkState();
        if (preset < 0 || preset >= PRESET_NAMES.length) {
            throw new IllegalArgumentException("bad preset: " + preset);
        }
        for (short b = 0; b < NUM_BANDS; b++) {
            bandLevels[b] = clampLevel(presetLevel(preset, CENTER_FREQS[b] / 1000.0));
        }
        currentPreset = preset;
        apply();
    }

    public IEqualizer.Settings getProperties() {
        checkState();
        IEqualizer.Settings settings = new IEqualizer.Settings();
        settings.curPreset = currentPreset;
        settings.numBands = NUM_BANDS;
        settings.bandLevels = bandLevels.clone();
        return settings;
    }

    public void setProperties(IEqualizer.Settings settings) {
        checkState();
        if (settings == null || settings.bandLevels == null) {
            throw new IllegalArgumentException("settings");
        }
        if (settings.curPreset >= 0 && settings.curPreset < PRESET_NAMES.length) {
            usePreset(settings.curPreset);
            return;
        }
        for (int b = 0; b < NUM_BANDS && b < settings.bandLevels.length; b++) {
            bandLevels[b] = clampLevel(settings.bandLevels[b]);
        }
        currentPreset = -1;
        apply();
    }

    public void release() {
        if (platform != null) {
            platform.release();
            platform = null;
        }
    }

    /** Log-frequency interpolation of a preset's five-point curve. */
    private static short presetLevel(int preset, double freqHz) {
        short[] curve = PRESET_CURVES[preset];
        if (freqHz <= CURVE_FREQS_HZ[0]) {
            return curve[0];
        }
        for (int i = 1; i < CURVE_FREQS_HZ.length; i++) {
            if (freqHz <= CURVE_FREQS_HZ[i]) {
                double t = (Math.log(freqHz) - Math.log(CURVE_FREQS_HZ[i - 1]))
                        / (Math.log(CURVE_FREQS_HZ[i]) - Math.log(CURVE_FREQS_HZ[i - 1]));
                return (short) Math.round(curve[i - 1] + t * (curve[i] - curve[i - 1]));
            }
        }
        return curve[curve.length - 1];
    }

    /** Folds the ten band levels onto the platform equalizer's bands. */
    private void apply() {
        short count;
        try {
            count = platform.getNumberOfBands();
        } catch (RuntimeException e) {
            return;
        }
        for (short p = 0; p < count; p++) {
            int[] range;
            int center;
            try {
                range = platform.getBandFreqRange(p);
                center = platform.getCenterFreq(p);
            } catch (RuntimeException e) {
                continue;
            }
            long sum = 0;
            int n = 0;
            for (int b = 0; b < NUM_BANDS; b++) {
                if (CENTER_FREQS[b] >= range[0] && CENTER_FREQS[b] <= range[1]) {
                    sum += bandLevels[b];
                    n++;
                }
            }
            short level;
            if (n > 0) {
                // Averaging changes what you hear compared with the library's own equalizer, which
                // applies each of its ten bands itself. For example, two bands at +600 and 0 mB
                // that share one platform band both come out at +300 there.
                level = (short) (sum / n);
            } else {
                int nearest = 0;
                double best = Double.MAX_VALUE;
                for (int b = 0; b < NUM_BANDS; b++) {
                    double d = Math.abs(Math.log(CENTER_FREQS[b]) - Math.log(Math.max(center, 1)));
                    if (d < best) {
                        best = d;
                        nearest = b;
                    }
                }
                level = bandLevels[nearest];
            }
            try {
                platform.setBandLevel(p, clampLevel(level));
            } catch (RuntimeException ignored) {
                // a band the platform refuses keeps its level
            }
        }
    }

    private short clampLevel(int level) {
        return (short) Math.max(levelRange[0], Math.min(levelRange[1], level));
    }

    private static void checkBand(short band) {
        if (band < 0 || band >= NUM_BANDS) {
            throw new IllegalArgumentException("bad band: " + band);
        }
    }

    private void checkState() {
        if (platform == null) {
            throw new IllegalStateException("OpenSLHQEqualizer has already been released");
        }
    }
}
