/*
 * A mutable set of every effect value for one preset, filled field by field by
 * EffectPresets.createSettings. The fields have no setters, so range rules live in the code that
 * writes them.
 */
package app.audio;

public final class EffectSettings implements Cloneable {
    public boolean bassBoostEnabled;
    public boolean virtualizerEnabled;
    public boolean equalizerEnabled;
    public boolean loudnessEnabled;
    public boolean stereoEnabled;
    
    /**
     * Always ten entries. The reference is final, so writers overwrite elements instead of
     * assigning a new array.
     */
    public final short[] bandLevels = new short[10];
    
    public float volume;
    
    public short bassStrength;
    
    public float balance;
    
    public short bassFrequency;
    
    public short bassCutoff;
    
    public int reverbRoom;
    
    public int reverbDelay;
    public float reverbLevel;
    public short virtualizerStrength;

    public short reverbPreset;
    public short reverbHighCut;
    public short reverbLowCut;
    public short reverbDecay;
    public short reverbDensity;
    public short reverbDiffusion;
}
