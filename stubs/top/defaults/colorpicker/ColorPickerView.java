// Stand-in for the ColorPicker library (top.defaults:colorpicker), which no registry here serves.
// A plain view that picks a colour: hue runs left to right, saturation falls towards the bottom
// half and brightness in the bottom half; a touch picks the colour under the finger.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap palette;
    private int color = Color.WHITE;
    private float markerX = -1f;
    private float markerY = -1f;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3f);
        markerPaint.setColor(Color.WHITE);
    }

    /** Shows the colour without telling the observers that the user picked it. */
    public void setInitialColor(int color) {
        this.color = color;
        markerX = -1f;
        invalidate();
        notifyObservers(false, true);
    }

    public int getColor() {
        return color;
    }

    /** The observer is told the current colour at once and every picked colour after. */
    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        observer.onColor(color, false, true);
    }

    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    private void notifyObservers(boolean fromUser, boolean shouldPropagate) {
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }

    /** The colour at x, y of a width x height palette. */
    static int colorAt(float x, float y, int width, int height) {
        float hue = Math.max(0f, Math.min(359.9f, x / Math.max(1, width) * 360f));
        float fy = Math.max(0f, Math.min(1f, y / Math.max(1, height)));
        float saturation = fy < 0.5f ? fy * 2f : 1f;
        float value = fy < 0.5f ? 1f : 1f - (fy - 0.5f) * 2f;
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            palette = null;
            return;
        }
        palette = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = colorAt(x, y, w, h);
            }
        }
        palette.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (palette != null) {
            canvas.drawBitmap(palette, 0f, 0f, null);
        }
        if (markerX >= 0f) {
            canvas.drawCircle(markerX, markerY, 12f, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                markerX = Math.max(0f, Math.min(getWidth(), event.getX()));
                markerY = Math.max(0f, Math.min(getHeight(), event.getY()));
                color = colorAt(markerX, markerY, getWidth(), getHeight());
                invalidate();
                notifyObservers(true, true);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
