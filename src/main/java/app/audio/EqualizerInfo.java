/*
 * Reads the OpenSL HQ equalizer once, during class initialization, and exposes the results as
 * static fields: the built-in presets, the band level range and a fixed band count. normalize maps
 * a band level onto a 0 to 1000 scale using that range. The equalizer and its context are released
 * as soon as the probe ends.
 */
package app.audio;

import android.util.Log;

import com.h6ah4i.android.media.audiofx.IEqualizer;
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext;
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQEqualizer;

public abstract class EqualizerInfo {
    // Probes the HQ equalizer once; if it is unsupported, whatever was read up to then is kept.
    static {
        OpenSLHQEqualizer equalizer = null;
        Preset[] readBands = null;
        OpenSLMediaPlayerContext context = null;
        short[] levelRange = new short[2];
        try {
            OpenSLMediaPlayerContext.Parameters config = new OpenSLMediaPlayerContext.Parameters();
            config.options = OpenSLMediaPlayerContext.OPTION_USE_HQ_EQUALIZER;
            context = new OpenSLMediaPlayerContext(null, config);
            equalizer = new OpenSLHQEqualizer(context);
            short valueCount = equalizer.getNumberOfBands();
            short numBands = equalizer.getNumberOfPresets();
            // Each preset is applied before getProperties is read, so every Preset entry captures
            // the settings of its own preset.
            readBands = new Preset[numBands];
            for (short i = 0; i < numBands; i++) {
                equalizer.usePreset(i);
                readBands[i] = new Preset(equalizer.getPresetName(i), equalizer.getProperties());
            }
            int[] values = new int[valueCount];
            for (short i = 0; i < valueCount; i++) {
                values[i] = equalizer.getCenterFreq(i);
            }
            // If this is never reached, levelRange stays {0, 0}, and normalize then returns 0 for
            // every level.
            levelRange = equalizer.getBandLevelRange();
        } catch (UnsupportedOperationException e2) {
            // keep the values read so far
        } finally {
            // Any exception other than UnsupportedOperationException still escapes the static
            // block after these releases, and class initialization fails.
            if (equalizer != null) {
                try {
                    equalizer.release();
                } catch (Exception e) {
                }
            }
            if (context != null) {
                try {
                    context.release();
                } catch (Exception e) {
                }
            }
        }
        // Always 10, whatever number of bands the equalizer reported. This matches the length of
        // EffectSettings.bandLevels.
        bandCount = 10;
        // Null if the probe stopped before the preset array was created.
        bands = readBands;
        minLevel = levelRange[0];
        maxLevel = levelRange[1];
    }

    /** A built-in preset of the equalizer: its name and its settings (curPreset is its index). */
    public static final class Preset {
        public final String name;
        public final IEqualizer.Settings settings;

        public Preset(String name, IEqualizer.Settings settings) {
            this.name = name;
            this.settings = settings;
        }
    }

    public static final Preset[] bands;
    
    public static final short minLevel;
    
    public static final short maxLevel;

    /**
     * For example, with a range of -1500 to 1500, x = 0 gives 500 and x = 1500 gives 1000. Levels
     * outside the range are not clamped, so they give results below 0 or above 1000.
     */
    public static int normalize(short x) {
        Log.d("EqUtil", "normalize:  VALUE " + x);
        if (maxLevel <= minLevel) {
            return 0;
        }
        return (int) ((((float) (x - minLevel)) / ((float) (maxLevel - minLevel))) * 1000.0f);
    }
    
    public static final short bandCount;
}
