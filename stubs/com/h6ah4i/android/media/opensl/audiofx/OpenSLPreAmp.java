// Stand-in for com.h6ah4i.android.media.opensl.audiofx.OpenSLPreAmp (OpenSLMediaPlayer library, not
// served by any registry). The gain is applied by the context's players as a volume factor.
package com.h6ah4i.android.media.opensl.audiofx;

import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext;

/**
 * Keeps the level here and passes it to the context only while enabled. Disabling, or releasing
 * while enabled, passes 1.0 instead.
 */
public class OpenSLPreAmp {

    private OpenSLMediaPlayerContext context;
    private boolean enabled;
    private float level = 1.0f;

    public OpenSLPreAmp(OpenSLMediaPlayerContext context) {
        if (context == null) {
            throw new IllegalArgumentException("The argument 'context' is null");
        }
        this.context = context;
    }

    public int setEnabled(boolean enabled) throws IllegalStateException {
        checkState();
        this.enabled = enabled;
        context.setPreAmpGain(enabled ? level : 1.0f);
        return 0;
    }

    public boolean getEnabled() throws IllegalStateException {
        checkState();
        return enabled;
    }

    /** Linear gain, 0 and up. */
    public void setLevel(float level) throws IllegalStateException, IllegalArgumentException {
        checkState();
        if (level < 0.0f || Float.isNaN(level)) {
            throw new IllegalArgumentException("bad level: " + level);
        }
        this.level = level;
        if (enabled) {
            context.setPreAmpGain(level);
        }
    }

    public float getLevel() throws IllegalStateException {
        checkState();
        return level;
    }

    public void release() {
        if (context != null) {
            if (enabled) {
                context.setPreAmpGain(1.0f);
            }
            context = null;
        }
    }

    private void checkState() {
        if (context == null) {
            throw new IllegalStateException("OpenSLPreAmp has already been released");
        }
    }
}
