// Stand-in for Play Billing (com.android.billingclient:billing, not served here).
// There is no store here: the connection sets up, no product is offered and nothing is owned, so the
// app stays unpaid. Only a test's own call (BillingStandIn) may offer products or set a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases(PendingPurchasesParams params) { this.pendingPurchasesParams = params; return this; }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (pendingPurchasesParams == null) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            // Unlike the library, which binds to the Play Store service, build returns an
            // in-process client that registers itself in BillingStandIn.clients.
            return new LocalClient(listener);
        }
    }

    /** The client that answers from this process: no store, so unpaid unless a test set a purchase. */
    static final class LocalClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesListener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean ready;

        LocalClient(PurchasesUpdatedListener listener) {
            this.purchasesListener = listener;
            BillingStandIn.clients.add(this);
        }

        static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private BillingResult notReady() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public boolean isReady() { return ready; }

        @Override
        public void startConnection(final BillingClientStateListener listener) {
            // Setup always succeeds here: ready is set and OK is posted to the main looper.
            // onBillingServiceDisconnected is never called, whereas the library can fail to
            // connect or lose the service.
            main.post(() -> {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }

        @Override
        public void endConnection() {
            ready = false;
            BillingStandIn.clients.remove(this);
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
            if (!ready) {
                final BillingResult r = notReady();
                main.post(() -> listener.onProductDetailsResponse(r, new ArrayList<>()));
                return;
            }
            // Only products that a test offered through BillingStandIn can match, by equal id and
            // type; no store catalog is asked.
            final List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                for (ProductDetails details : BillingStandIn.offered()) {
                    if (details.getProductId().equals(product.getProductId())
                            && details.getProductType().equals(product.getProductType())) {
                        found.add(details);
                    }
                }
            }
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
            if (!ready) {
                final BillingResult r = notReady();
                main.post(() -> listener.onQueryPurchasesResponse(r, new ArrayList<>()));
                return;
            }
            final List<Purchase> owned = new ArrayList<>();
            for (Purchase purchase : BillingStandIn.owned()) {
                if (params.getProductType().equals(BillingStandIn.typeOf(purchase))) owned.add(purchase);
            }
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) return notReady();
            // No store UI here: the flow can only end with a purchase that a test has queued.
            final Purchase next = BillingStandIn.takeQueuedPurchase();
            // Where the library opens the store's purchase screen, an empty queue gives
            // BILLING_UNAVAILABLE, both returned and posted to the purchases listener with a null
            // list.
            if (next == null) {
                final BillingResult r = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.");
                main.post(() -> purchasesListener.onPurchasesUpdated(r, null));
                return r;
            }
            final List<Purchase> list = new ArrayList<>();
            list.add(next);
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list));
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
            // Acknowledging and consuming change only the in-process owned list, so ITEM_NOT_OWNED
            // means the token is not in that list.
            final BillingResult r = !ready ? notReady()
                    : BillingStandIn.acknowledge(params.getPurchaseToken())
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
            main.post(() -> listener.onAcknowledgePurchaseResponse(r));
        }

        @Override
        public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
            final BillingResult r = !ready ? notReady()
                    : BillingStandIn.consume(params.getPurchaseToken())
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
            main.post(() -> listener.onConsumeResponse(r, params.getPurchaseToken()));
        }
    }
}
