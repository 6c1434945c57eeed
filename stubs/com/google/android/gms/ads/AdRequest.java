// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a load
// ends with no ad, as with no fill, unless a test has called AdStandIn.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;

    private final List<String> keywords;
    private final String contentUrl;

    protected AdRequest(Builder builder) {
        this.keywords = new ArrayList<>(builder.keywords);
        this.contentUrl = builder.contentUrl;
    }

    public List<String> getKeywords() { return keywords; }

    public String getContentUrl() { return contentUrl; }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        String contentUrl;

        public Builder() {}

        public Builder addKeyword(String keyword) { keywords.add(keyword); return this; }

        public Builder setContentUrl(String url) { contentUrl = url; return this; }

        /**
         * This stub drops the extras, unlike the real builder, which keeps them for the named
         * mediation adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
