package com.android.volley;

/**
 * Public door to Volley's package-private completion hook of a request: the app's holder of
 * requests waiting for the same cache key (app.main2.BannerAdHelper) hears through it when the
 * request in flight got its response or gave up, as Volley's own WaitingRequestManager does.
 */
public final class RequestCompletion {
    /** What a request reports when its network round is over. */
    public interface Callback {
        void onResponseReceived(Request<?> request, Response<?> response);

        void onNoUsableResponseReceived(Request<?> request);
    }

    private RequestCompletion() {}

    public static void setListener(Request<?> request, final Callback callback) {
        request.setNetworkRequestCompleteListener(new Request.NetworkRequestCompleteListener() {
            @Override
            public void onResponseReceived(Request<?> finished, Response<?> response) {
                callback.onResponseReceived(finished, response);
            }

            @Override
            public void onNoUsableResponseReceived(Request<?> finished) {
                callback.onNoUsableResponseReceived(finished);
            }
        });
    }
}
