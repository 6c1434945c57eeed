/*
 * For each touch on a dialog's window view, checks whether the point lies inside the content frame
 * shifted by the inset offsets given at construction. Touches inside return false and carry on
 * normally. Touches outside go to Dialog.onTouchEvent as a changed copy, and its result is
 * returned.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        int left = insets.left;
        this.left = left;
        int top = insets.top;
        this.top = top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        // Example: inset left 16 with content left 0 and width 300 gives an x range of 16 to 316.
        int left = this.left + content.getLeft();
        int right = content.getWidth() + left;
        int top = this.top + content.getTop();
        int bottom = content.getHeight() + top;
        RectF rectF = new RectF(left, top, right, bottom);
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // Touches outside the content are handed to the dialog as outside touches.
        MotionEvent copy = MotionEvent.obtain(event);
        // An ACTION_UP (1) copy becomes ACTION_OUTSIDE (4).
        if (event.getAction() == 1) {
            copy.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 the copy is instead a down event (0) at minus slop minus one on both
            // axes, past the window touch slop.
            copy.setAction(0);
            copy.setLocation((-this.touchSlop) - 1, (-this.touchSlop) - 1);
        }
        v.performClick();
        return this.dialog.onTouchEvent(copy);
    }
}
