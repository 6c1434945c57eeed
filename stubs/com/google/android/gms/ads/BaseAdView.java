// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a load
// ends with no ad, as with no fill, unless a test has called AdStandIn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) { super(context); }

    protected BaseAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdListener(AdListener listener) { this.adListener = listener; }

    public AdListener getAdListener() { return adListener; }

    public void setAdSize(AdSize size) {
        if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        this.adSize = size;
    }

    public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(String id) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        this.adUnitId = id;
    }

    public String getAdUnitId() { return adUnitId; }

    /** No ad is served here: the listener hears of a load without fill, unless a test turned fill on. */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final AdListener listener = adListener;
        // With no listener set, this stub loads nothing, unlike the real view, which still loads
        // and shows an ad.
        if (listener == null) return;
        if (AdStandIn.fills()) {
            AdStandIn.post(listener::onAdLoaded);
        } else {
            final LoadAdError error = AdStandIn.noFill();
            AdStandIn.post(() -> listener.onAdFailedToLoad(error));
        }
    }

    /**
     * Empty in this stub; the real view pauses and resumes its ad's extra processing.
     */
    public void pause() {}

    public void resume() {}

    /**
     * The real view destroys its ad here; this stub only drops the listener.
     */
    public void destroy() { adListener = null; }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (adSize != null) {
            w = adSize.getWidthInPixels(getContext());
            h = adSize.getHeightInPixels(getContext());
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }
}
