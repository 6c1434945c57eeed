// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a
// remote flag of the ads SDK. "b" switches background content fetching, off here.
package com.google.android.gms.internal.ads;

public final class L7 {
    public static final L7 b = new L7(Boolean.FALSE);

    private final Object value;

    public L7(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object s() {
        return value;
    }
}
