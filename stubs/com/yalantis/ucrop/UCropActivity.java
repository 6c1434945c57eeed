// Stand-in for the uCrop library's crop screen (com.yalantis.ucrop.UCropActivity), which no
// registry here serves. It crops without asking: the picture is cut to the requested aspect
// ratio around its centre, scaled to the maximum size, and written to the output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the input picture, crops and scales it as UCrop asked, writes it (PNG when the output
 * name ends in .png, JPEG otherwise) and returns RESULT_OK with the output uri; a picture that
 * cannot be read or written returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        boolean done = false;
        if (input != null && output != null) {
            try {
                Bitmap source;
                try (InputStream in = getContentResolver().openInputStream(input)) {
                    source = BitmapFactory.decodeStream(in);
                }
                if (source != null) {
                    Bitmap result = crop(source,
                            intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                            intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                            intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                            intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
                    String path = output.getPath();
                    Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                            ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                    try (OutputStream out = getContentResolver().openOutputStream(output)) {
                        done = out != null && result.compress(format, 90, out);
                    }
                }
            } catch (Exception e) {
                done = false;
            }
        }
        if (done) {
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    static Bitmap crop(Bitmap source, float ratioX, float ratioY, int maxX, int maxY) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0f && ratioY > 0f) {
            // The widest (or tallest) centred window of that ratio that fits in the picture.
            float ratio = ratioX / ratioY;
            if (width > height * ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
            float scale = Math.min(maxX / (float) cropWidth, maxY / (float) cropHeight);
            cropped = Bitmap.createScaledBitmap(cropped,
                    Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }
        return cropped;
    }
}
