package effect;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;

import model.BandRange;

/**
 * One platform audio effect of the player's session, as the effect chain holds it: the
 * environmental reverb of the "3D" screen (made here from a session id), or a bass boost,
 * virtualizer or loudness enhancer handed over by the effect factory. kind says which:
 * 0 loudness enhancer, 1 bass boost, 2 environmental reverb, 3 virtualizer.
 */
public final class EnhancerEffect {
    public static final int KIND_LOUDNESS = 0;
    public static final int KIND_BASS_BOOST = 1;
    public static final int KIND_REVERB = 2;
    public static final int KIND_VIRTUALIZER = 3;

    public AudioEffect effect;
    public final int kind;

    public EnhancerEffect(AudioEffect effect, int kind) {
        this.effect = effect;
        this.kind = kind;
    }

    /** The environmental reverb on the given audio session; throws when the device has none. */
    public EnhancerEffect(int sessionId) {
        this(new EnvironmentalReverb(0, sessionId), KIND_REVERB);
    }

    public int setEnabled(boolean enabled) throws IllegalStateException {
        return checked().setEnabled(enabled);
    }

    public boolean getEnabled() throws IllegalStateException {
        return checked().getEnabled();
    }

    public void release() {
        if (effect != null) {
            effect.release();
            effect = null;
        }
    }

    /** Strength 0..1000 of a bass boost or virtualizer. */
    public void setStrength(short strength) throws IllegalStateException {
        AudioEffect e = checked();
        if (e instanceof BassBoost) {
            ((BassBoost) e).setStrength(strength);
        } else if (e instanceof Virtualizer) {
            ((Virtualizer) e).setStrength(strength);
        } else {
            throw new IllegalStateException("no strength on " + e.getClass().getSimpleName());
        }
    }

    /** Target gain (mB) of a loudness enhancer. */
    public void setTargetGain(int gainMb) throws IllegalStateException {
        AudioEffect e = checked();
        if (!(e instanceof LoudnessEnhancer)) {
            throw new IllegalStateException("no gain on " + e.getClass().getSimpleName());
        }
        ((LoudnessEnhancer) e).setTargetGain(gainMb);
    }

    /** Sets one of the seven reverb bands (see BandRange) of the environmental reverb. */
    public void setReverbBand(int band, int value) throws IllegalStateException {
        EnvironmentalReverb r = reverb();
        switch (band) {
            case 0:
                r.setDecayHFRatio((short) value);
                break;
            case 1:
                r.setDecayTime(value);
                break;
            case 2:
                r.setDensity((short) value);
                break;
            case 3:
                r.setDiffusion((short) value);
                break;
            case 4:
                r.setReverbLevel((short) value);
                break;
            case 5:
                r.setRoomHFLevel((short) value);
                break;
            case 6:
                r.setRoomLevel((short) value);
                break;
            default:
                throw new IllegalArgumentException("band " + band);
        }
    }

    /** Sets the seven reverb bands at once. */
    public void setReverbBands(BandRange range) throws IllegalStateException {
        setReverbBand(0, range.band0);
        setReverbBand(1, range.band1);
        setReverbBand(2, range.band2);
        setReverbBand(3, range.band3);
        setReverbBand(4, range.band4);
        setReverbBand(5, range.band5);
        setReverbBand(6, range.band6);
    }

    private EnvironmentalReverb reverb() {
        AudioEffect e = checked();
        if (!(e instanceof EnvironmentalReverb)) {
            throw new IllegalStateException("not a reverb");
        }
        return (EnvironmentalReverb) e;
    }

    private AudioEffect checked() {
        if (effect == null) {
            throw new IllegalStateException("effect released");
        }
        return effect;
    }
}
