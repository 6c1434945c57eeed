// Stand-in for the Google Mobile Ads SDK's internal native-ad class (play-services-ads is not served
// here), under the short name the app's native-ad callbacks take: a NativeAd that hands every call on
// to the NativeAd it wraps.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public class qb extends NativeAd {
    private final NativeAd ad;

    public qb(NativeAd ad) {
        this.ad = ad;
    }

    /** The ad as qb: itself when it is one already, else wrapped. */
    public static qb of(NativeAd ad) {
        return ad instanceof qb ? (qb) ad : new qb(ad);
    }

    @Override
    public String getHeadline() { return ad.getHeadline(); }

    @Override
    public String getBody() { return ad.getBody(); }

    @Override
    public String getCallToAction() { return ad.getCallToAction(); }

    @Override
    public Image getIcon() { return ad.getIcon(); }

    @Override
    public String getAdvertiser() { return ad.getAdvertiser(); }

    @Override
    public Double getStarRating() { return ad.getStarRating(); }

    @Override
    public String getStore() { return ad.getStore(); }

    @Override
    public String getPrice() { return ad.getPrice(); }

    @Override
    public MediaContent getMediaContent() { return ad.getMediaContent(); }

    @Override
    public void destroy() { ad.destroy(); }
}
