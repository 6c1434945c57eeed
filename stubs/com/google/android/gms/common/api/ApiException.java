// Stand-in for com.google.android.gms.common.api.ApiException (play-services-base, not served here).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public Status getStatus() { return mStatus; }

    public int getStatusCode() { return mStatus.getStatusCode(); }
}
