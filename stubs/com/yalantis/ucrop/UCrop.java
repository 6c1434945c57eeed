// Stand-in for the uCrop library (com.yalantis:ucrop), which no registry here serves. Only the
// members the app calls: UCrop.of(source, destination), withAspectRatio, withMaxResultSize,
// getIntent, getOutput. The crop itself is done by UCropActivity.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that starts UCropActivity for one picture: the source is cropped (centred)
 * to the aspect ratio, scaled down to the maximum size, and written to the destination, whose uri
 * comes back in the result under EXTRA_OUTPUT_URI.
 */
public final class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Uri source;
    private final Uri destination;
    private float aspectRatioX;
    private float aspectRatioY;
    private int maxSizeX;
    private int maxSizeY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Both must be above 0 to take effect; otherwise the whole picture is kept. */
    public UCrop withAspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    /** The result is scaled down to fit width x height px; 0 leaves the size as it is. */
    public UCrop withMaxResultSize(int width, int height) {
        this.maxSizeX = width;
        this.maxSizeY = height;
        return this;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        intent.putExtra(EXTRA_ASPECT_RATIO_X, aspectRatioX);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        intent.putExtra(EXTRA_MAX_SIZE_X, maxSizeX);
        intent.putExtra(EXTRA_MAX_SIZE_Y, maxSizeY);
        return intent;
    }

    /** The uri of the cropped picture in a result intent, or null. */
    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
