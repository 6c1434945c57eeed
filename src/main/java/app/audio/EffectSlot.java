package app.audio;

import com.h6ah4i.android.media.audiofx.IEqualizer;
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQEqualizer;

import effect.EnhancerEffect;
import model.BandRange;

/**
 * One place of AudioEffectManager's effect chain: the effect now in it (null until made, and
 * again after release) and the manager that owns it. A failed call on the effect is not thrown
 * on; it is recorded on the owner under this place's code ("ER", "EQ", "BB", "VT", "LE"), which
 * sets the matching error flag that the effect screens show.
 */
public final class EffectSlot {
    public final String code;
    public Object effect;
    public AudioEffectManager owner;
    /** Whether the platform supports setting the strength (bass boost, virtualizer). */
    public boolean strengthSupported;

    public EffectSlot(String code, AudioEffectManager owner) {
        this.code = code;
        this.owner = owner;
    }

    private void fail(String what) {
        if (owner != null) {
            owner.recordError(code + "-" + what);
        }
    }

    /** Strength 0..1000 of the bass boost or virtualizer in this place. */
    public void setStrength(short strength) {
        try {
            ((EnhancerEffect) effect).setStrength(strength);
        } catch (Exception e) {
            fail("set/get");
        }
    }

    /** Target gain in mB of the loudness enhancer in this place. */
    public void setGain(int gainMb) {
        try {
            ((EnhancerEffect) effect).setTargetGain(gainMb);
        } catch (Exception e) {
            fail("set/get");
        }
    }

    /** One band (0..6, see BandRange) of the reverb in this place. */
    public void setBand(int band, int value) {
        try {
            ((EnhancerEffect) effect).setReverbBand(band, value);
        } catch (Exception e) {
            fail("set/get");
        }
    }

    public void setBands(BandRange range) {
        try {
            ((EnhancerEffect) effect).setReverbBands(range);
        } catch (Exception e) {
            fail("set/get");
        }
    }

    /** A built-in preset of the equalizer in this place. */
    public void usePreset(short preset) {
        try {
            ((OpenSLHQEqualizer) effect).usePreset(preset);
        } catch (Exception e) {
            fail("set/get");
        }
    }

    /** Band levels of the equalizer in this place. */
    public void setProperties(IEqualizer.Settings settings) {
        try {
            ((OpenSLHQEqualizer) effect).setProperties(settings);
        } catch (Exception e) {
            fail("set/get");
        }
    }

    /** Releases the effect, so that the next enable makes a new one. */
    public void release() {
        Object e = effect;
        effect = null;
        if (e instanceof EnhancerEffect) {
            try {
                ((EnhancerEffect) e).release();
            } catch (Exception ex) {
                fail("release");
            }
        } else if (e instanceof OpenSLHQEqualizer) {
            try {
                ((OpenSLHQEqualizer) e).release();
            } catch (Exception ex) {
                fail("release");
            }
        }
    }
}
