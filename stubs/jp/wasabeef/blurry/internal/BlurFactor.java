// Stand-in for Blurry 3's public jp.wasabeef.blurry.internal.BlurFactor (Blurry 4.0.1, the version
// served, keeps it package-private): the size of the result and the blur radius and down-sampling.
package jp.wasabeef.blurry.internal;

import android.graphics.Color;

public class BlurFactor {
    public static final int DEFAULT_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;

    public int width;
    public int height;
    public int radius = DEFAULT_RADIUS;
    public int sampling = DEFAULT_SAMPLING;
    public int color = Color.TRANSPARENT;
}
