/*
 * ViewPager that, while the first page is shown, keeps the x where a touch went down in
 * `touchStartX`, and resets it to 0 on any other page. Both touch handlers do this tracking before
 * passing the event to ViewPager. Errors thrown by ViewPager's own handling are printed and
 * reported as not handled instead of propagating. `setOnSwipeOutListener` stores a
 * `SwipeOutListener`.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.view;

import listeners.SwipeOutListener;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OldCustomViewPager extends ViewPager {
    public float touchStartX;
    public SwipeOutListener swipeOutListener;

    public OldCustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean onInterceptTouchEvent;
        if (getCurrentItem() == 0) {
            int motionEventAction = motionEvent.getAction();
            float motionEventX = motionEvent.getX();
            // Masking with 255 drops the pointer-index bits, as `getActionMasked` does; 0 is
            // ACTION_DOWN.
            if ((motionEventAction & 255) == 0) {
                this.touchStartX = motionEventX;
            }
        } else {
            this.touchStartX = 0.0f;
        }
        // Any exception from ViewPager's interception, such as on inconsistent multi-touch pointer
        // data, means the gesture is simply not intercepted.
        try {
            onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            onInterceptTouchEvent = false;
        }
        return onInterceptTouchEvent;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent;
        if (getCurrentItem() == 0) {
            int motionEventAction = motionEvent.getAction();
            float motionEventX = motionEvent.getX();
            int motionEventSubAction = motionEventAction & 255;
            if (motionEventSubAction != 0) {
                // On ACTION_UP (1), a finger that ends 50 pixels or less right of the start clears
                // it. Starting at 100, lifting at 160 keeps 100, while lifting at 140 resets it to
                // 0.
                if (motionEventSubAction == 1 && !(this.touchStartX + 50.0f < motionEventX)) {
                    this.touchStartX = 0.0f;
                }
            } else {
                this.touchStartX = motionEventX;
            }
        } else {
            this.touchStartX = 0.0f;
        }
        // Only IllegalArgumentException is caught here, whereas interception above catches any
        // Exception.
        try {
            onTouchEvent = super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onTouchEvent = false;
        }
        return onTouchEvent;
    }

    public void setOnSwipeOutListener(SwipeOutListener swipeOutListener) {
        this.swipeOutListener = swipeOutListener;
    }
}
