// Stand-in for com.google.android.gms.common.api.Status (play-services-base, not served here).
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) { this(statusCode, null); }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() { return statusCode; }

    public String getStatusMessage() { return statusMessage; }

    public boolean isSuccess() { return statusCode <= 0; }

    /**
     * This stub holds no resolution, so it always prints it as null.
     */
    @Override
    public String toString() { return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}"; }
}
