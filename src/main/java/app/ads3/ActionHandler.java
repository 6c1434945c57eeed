package app.ads3;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.View;

/**
 * Base of the full-screen ads (InterNoneRewardAd, InterRewardAd): holds the listener waiting for
 * the result of a show and whether a load is in flight. The action-mode members were merged into
 * this class by the shrinker; an ad is no action mode, so they refuse.
 */
public abstract class ActionHandler {
    public boolean active;
    public AdsListener listener;
    /** True while an ad request is in flight; the load callbacks clear it. */
    public boolean loading;

    /** Stores when an ad of this kind was last shown. */
    public abstract void recordShowTime();

    /** Requests an ad, unless one is held or a request is in flight. */
    public abstract void loadAd(Activity activity);

    /** Drops the held ad. */
    public abstract void clearAd();

    /** Tells the waiting listener that the ad step is over. */
    public void dispatchResult() {
        completeWork();
    }

    private static UnsupportedOperationException notActionMode() {
        return new UnsupportedOperationException("an ad is not an action mode");
    }

    public void attachActivity(Activity activity) { throw notActionMode(); }

    public Object getCallback() { throw notActionMode(); }

    public View getCustomView() { throw notActionMode(); }

    public MenuInflater getMenuInflater() { throw notActionMode(); }

    public CharSequence getSubtitle() { throw notActionMode(); }

    public CharSequence getTitle() { throw notActionMode(); }

    public void hide() { throw notActionMode(); }

    public void invalidate() { throw notActionMode(); }

    public boolean isShowing() { throw notActionMode(); }

    public void setCustomView(View view) { throw notActionMode(); }

    public void setSubtitle(CharSequence subtitle) { throw notActionMode(); }

    public void setSubtitleRes(int resId) { throw notActionMode(); }

    public void setTitle(CharSequence title) { throw notActionMode(); }

    public void setTitleRes(int resId) { throw notActionMode(); }

    public void show() { throw notActionMode(); }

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

    public void dismiss() { throw notActionMode(); }

    public void setHomeEnabled(boolean enabled) { throw notActionMode(); }
}
