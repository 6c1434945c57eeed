/*
 * Builds a fixed table of eleven effect presets, where presetNames[i] names presets[i]. Each row
 * goes through createSettings, which copies the booleans and bass values straight in, clamps the
 * other integers into fixed ranges and copies the band levels. createSettings reads
 * EqualizerInfo.bandCount, so the first use of this class also runs EqualizerInfo's static probe
 * of the equalizer.
 */
package app.audio;

public abstract class EffectPresets {
    public static final String[] presetNames;
    public static final EffectSettings[] presets;
    static {
        String[] strArr = new String[11];
        strArr[0] = "Normal Bass";
        strArr[1] = "Strong Bass";
        strArr[2] = "Thin Bass";
        strArr[3] = "Original";
        strArr[4] = "Pure 3D";
        strArr[5] = "Thin Bass + Cave3D";
        strArr[6] = "Thin Bass + Hallway 3D";
        strArr[7] = "Thin Bass + Bathroom 3D";
        strArr[8] = "Strong Bass + Cave3D";
        strArr[9] = "Strong Bass + Hallway 3D";
        strArr[10] = "Strong Bass + Bathroom 3D";
        presetNames = strArr;
        EffectSettings[] effectSettingsArr = new EffectSettings[11];
        // Row 0 passes a zeroed band array, so all ten band levels are 0. Rows 0 to 3 have
        // loudness off and share the same last six arguments.
        effectSettingsArr[0] = createSettings(true, true, true, false, 600, 600, (short) -1, new short[10], 100, 100, 0, 0, 200, -1000);
        effectSettingsArr[1] = createSettings(true, true, true, false, 1000, 900, (short) -1, new short[]{300, 250, 200, 100, 0, 0, -100, -200, -250, -300}, 100, 100, 0, 0, 200, -1000);
        effectSettingsArr[2] = createSettings(true, true, true, false, 200, 400, (short) -1, new short[10], 100, 100, 0, 0, 200, -1000);
        // Only this row passes 3 as the short argument, and that value lands in reverbPreset;
        // every other row passes -1.
        effectSettingsArr[3] = createSettings(true, true, true, false, 0, 0, (short) 3, new short[10], 100, 100, 0, 0, 200, -1000);
        // Row 4 is the only row with the first three flags (bass boost, virtualizer, equalizer)
        // off.
        effectSettingsArr[4] = createSettings(false, false, false, true, 200, 400, (short) -1, new short[]{300, 200, 100, 50, 0, 0, -50, -100, -200, -300}, 830, 1490, 1000, 1000, 200, -100);
        effectSettingsArr[5] = createSettings(true, true, true, true, 200, 400, (short) -1, new short[]{300, 200, 100, 50, 0, 0, -50, -100, -200, -300}, 1300, 2910, 1000, 1000, -2, 0);
        effectSettingsArr[6] = createSettings(true, true, true, true, 200, 400, (short) -1, new short[]{300, 200, 100, 50, 0, 0, -50, -100, -200, -300}, 590, 1490, 1000, 1000, 441, -300);
        effectSettingsArr[7] = createSettings(true, true, true, true, 200, 400, (short) -1, new short[]{300, 200, 100, 50, 0, 0, -50, -100, -200, -300}, 540, 1490, 600, 1000, 1030, -1200);
        effectSettingsArr[8] = createSettings(true, true, true, true, 1000, 900, (short) -1, new short[]{300, 200, 100, 50, 0, 0, -50, -100, -200, -300}, 1300, 2910, 1000, 1000, -2, 0);
        effectSettingsArr[9] = createSettings(true, true, true, true, 1000, 900, (short) -1, new short[]{300, 200, 100, 50, 0, 0, -50, -100, -200, -300}, 590, 1490, 1000, 1000, 441, -300);
        effectSettingsArr[10] = createSettings(true, true, true, true, 1000, 900, (short) -1, new short[]{300, 200, 100, 50, 0, 0, -50, -100, -200, -300}, 540, 1490, 600, 1000, 1030, -1200);
        presets = effectSettingsArr;
    }
    
    /**
     * Each argument's target field is set by the assignments below, not by its name. For example,
     * row 4's balance -100 becomes virtualizerStrength -100, hallway3D 1490 becomes reverbDelay
     * 1490, cave3D 830 becomes reverbHighCut 830, and level 200 becomes reverbLowCut 200.
     */
    public static EffectSettings createSettings(boolean b, boolean b2, boolean b3, boolean b4, int bassStrength, int bassFrequency, short bassCutoff, short[] bandLevels, int cave3D, int hallway3D, int bathroom3D, int cinema, int level, int balance) {
        EffectSettings settings = new EffectSettings();
        settings.bassBoostEnabled = b;
        settings.virtualizerEnabled = b2;
        settings.equalizerEnabled = b3;
        settings.loudnessEnabled = b4;
        settings.stereoEnabled = false;
        settings.bassStrength = (short) bassStrength;
        settings.bassFrequency = (short) bassFrequency;
        settings.reverbRoom = 0;
        settings.reverbLevel = 1.0f;
        settings.volume = 1.0f;
        settings.balance = 1.0f;
        settings.reverbPreset = bassCutoff;
        settings.reverbDecay = (short) -1;
        // This field is -1000 whatever the arguments are, because the constant already lies within
        // -9000..0.
        settings.bassCutoff = clamp(-1000, -9000, 0);
        settings.virtualizerStrength = clamp(balance, -9000, 0);
        // Works like clamp(hallway3D, 100, 7000) but keeps an int for reverbDelay. For example,
        // 2910 passes unchanged and 50 would become 100.
        if (hallway3D < 100) {
            hallway3D = 100;
        } else if (hallway3D > 7000) {
            hallway3D = 7000;
        }
        settings.reverbDelay = hallway3D;
        settings.reverbHighCut = clamp(cave3D, 100, 2000);
        // Negative inputs are raised to 0: rows 5 and 8 pass -2, which gives reverbLowCut 0.
        settings.reverbLowCut = clamp(level, 0, 2000);
        settings.reverbDensity = clamp(cinema, 0, 1000);
        settings.reverbDiffusion = clamp(bathroom3D, 0, 1000);
        // Copies EqualizerInfo.bandCount (10) values into the settings' own array. The passed
        // array needs at least that many, and later edits to it do not reach the settings.
        System.arraycopy(bandLevels, 0, settings.bandLevels, 0, EqualizerInfo.bandCount);
        return settings;
    }

    /**
     * Forces n into n2..n3 and casts the result to short. For example, clamp(-2, 0, 2000) returns
     * 0 and clamp(1490, 100, 7000) returns 1490. The lower bound is tested first, so n2 must not
     * exceed n3.
     */
    public static short clamp(int n, int n2, int n3) {
        if (n < n2) {
            return (short) n2;
        }
        if (n > n3) {
            return (short) n3;
        }
        return (short) n;
    }
}
