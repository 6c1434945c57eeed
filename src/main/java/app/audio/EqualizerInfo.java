package app.audio;

import com.google.android.gms.internal.ads.Lu;
import com.google.android.gms.internal.measurement.E0_2;
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext;
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQEqualizer;

import playback.ContextParams;

/**
 * Equalizer facts read once from a throwaway OpenSL context when the class loads.
 */
public abstract class EqualizerInfo {
    // Probes the HQ equalizer once; if it is unsupported, whatever was read up to then is kept.
    static {
        OpenSLHQEqualizer equalizer = null;
        Lu[] readBands = null;
        OpenSLMediaPlayerContext context = null;
        short[] levelRange = new short[2];
        try {
            ContextParams config = new ContextParams(1);
            // Config flags are set before the context is created, since the context is built from
            // this config.
            config.flags = 131072;
            context = new OpenSLMediaPlayerContext(null, config);
            equalizer = new OpenSLHQEqualizer(context);
            short valueCount = equalizer.l();
            short numBands = equalizer.m();
            readBands = new Lu[numBands];
            for (short i = 0; i < numBands; i++) {
                Lu band = new Lu(27, false);
                equalizer.t(i);
                band.x = equalizer.n(i);
                band.y = equalizer.o();
                readBands[i] = band;
            }
            // These values are read but not kept past this block.
            int[] values = new int[valueCount];
            for (short i = 0; i < valueCount; i++) {
                values[i] = equalizer.k(i);
            }
            // If this is never reached, levelRange stays {0, 0}, and normalize then divides zero
            // by zero.
            levelRange = equalizer.j();
        } catch (UnsupportedOperationException e2) {
            // keep the values read so far
        } finally {
            // Releases the equalizer before its context, swallowing errors so class loading cannot
            // fail here.
            if (equalizer != null) {
                try {
                    equalizer.p();
                } catch (Exception e) {
                }
            }
            if (context != null) {
                try {
                    context.a();
                } catch (Exception e) {
                }
            }
        }
        // Band count stays 10 whatever the device reports; bands may be null if probing failed
        // early.
        bandCount = 10;
        bands = readBands;
        minLevel = levelRange[0];
        maxLevel = levelRange[1];
    }

    public static final Lu[] bands;
    
    public static final short minLevel;
    
    public static final short maxLevel;

    /**
     * Maps a level from minLevel..maxLevel to 0..1000, e.g. range -1500..1500 and x = 0 gives 500.
     */
    public static int normalize(short x) {
        E0_2.n(x, "normalize:  VALUE ", "EqUtil");
        return (int) ((((float) (x - minLevel)) / ((float) (maxLevel - minLevel))) * 1000.0f);
    }
    
    public static final short bandCount;
}
