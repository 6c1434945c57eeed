// Part of the stand-in for Blurry 3's public jp.wasabeef.blurry.internal API (Blur, BlurFactor):
// Blurry 4.0.1, the version the registry serves, keeps the same two classes package-private in
// jp.wasabeef.blurry. This bridge sits in that package and hands the work on to them.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;

public final class BlurBridge {
    private BlurBridge() {
    }

    /** Blurs [source] with Blurry's own Blur.of (RenderScript, else its stack blur). */
    public static Bitmap blur(Context context, Bitmap source, int width, int height, int radius, int sampling,
            int color) {
        BlurFactor factor = new BlurFactor();
        factor.width = width;
        factor.height = height;
        factor.radius = radius;
        factor.sampling = sampling;
        factor.color = color;
        return Blur.of(context, source, factor);
    }
}
