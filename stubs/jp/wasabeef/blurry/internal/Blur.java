// Stand-in for Blurry 3's public jp.wasabeef.blurry.internal.Blur (Blurry 4.0.1, the version served,
// keeps it package-private): blurs a bitmap, handing the work on to Blurry's own Blur through
// jp.wasabeef.blurry.BlurBridge.
package jp.wasabeef.blurry.internal;

import android.content.Context;
import android.graphics.Bitmap;

import jp.wasabeef.blurry.BlurBridge;

public final class Blur {
    private Blur() {
    }

    public static Bitmap of(Context context, Bitmap source, BlurFactor factor) {
        return BlurBridge.blur(context, source, factor.width, factor.height, factor.radius, factor.sampling,
                factor.color);
    }
}
