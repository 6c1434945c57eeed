package app.ads3;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.View;

import action.ActionCallback;

/**
 * The listener is kept untyped but must be an AdsListener or null when completeWork runs, or the
 * cast throws.
 */
public abstract class ActionHandler {
    public boolean active;
    public Object listener;

    public abstract void attachActivity(Activity activity);

    public abstract ActionCallback getCallback();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void hide();

    public abstract void invalidate();

    public abstract boolean isShowing();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleRes(int resId);

    public abstract void show();

    /**
     * Notifies at most once: the listener is cleared afterwards, so repeated calls do nothing. A
     * null listener is skipped but still cleared.
     */
    public void completeWork() {
        AdsListener adsListener = (AdsListener) this.listener;
        if (adsListener != null) {
            adsListener.onWork();
        }
        this.listener = null;
    }

    public abstract void dismiss();

    public abstract void setHomeEnabled(boolean enabled);
}
