// Stand-in for Play Billing (com.android.billingclient:billing, not served here).
// The only way anything becomes offered or owned here: a test's own call to the methods below.
// Nothing in the app calls them.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public final class BillingStandIn {
    private BillingStandIn() {}

    static final List<BillingClient> clients = new CopyOnWriteArrayList<>();
    private static final List<ProductDetails> offered = new CopyOnWriteArrayList<>();
    private static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    private static final List<Purchase> queued = new CopyOnWriteArrayList<>();

    /** For tests: products that the store answers with. */
    public static void offerProductForTest(ProductDetails details) { offered.add(details); }

    /** For tests: a purchase that the user already owns. */
    public static void setOwnedPurchaseForTest(Purchase purchase) { owned.add(purchase); }

    /** For tests: the purchase that the next billing flow ends with. */
    public static void queuePurchaseForTest(Purchase purchase) { queued.add(purchase); }

    /** For tests: forget everything offered, owned and queued. */
    public static void resetForTest() {
        offered.clear();
        owned.clear();
        queued.clear();
    }

    static List<ProductDetails> offered() { return new ArrayList<>(offered); }

    static List<Purchase> owned() { return new ArrayList<>(owned); }

    static Purchase takeQueuedPurchase() {
        if (queued.isEmpty()) return null;
        Purchase next = queued.remove(0);
        owned.add(next);
        return next;
    }

    static String typeOf(Purchase purchase) {
        for (String productId : purchase.getProducts()) {
            for (ProductDetails details : offered) {
                if (details.getProductId().equals(productId)) return details.getProductType();
            }
        }
        try {
            return new JSONObject(purchase.getOriginalJson()).optString("type", BillingClient.ProductType.INAPP);
        } catch (Exception e) {
            return BillingClient.ProductType.INAPP;
        }
    }

    static boolean acknowledge(String token) {
        for (int i = 0; i < owned.size(); i++) {
            Purchase p = owned.get(i);
            if (p.getPurchaseToken().equals(token)) {
                try {
                    JSONObject json = new JSONObject(p.getOriginalJson());
                    json.put("acknowledged", true);
                    owned.set(i, new Purchase(json.toString(), p.getSignature()));
                } catch (Exception ignored) {
                    // the purchase stays as it was
                }
                return true;
            }
        }
        return false;
    }

    static boolean consume(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                owned.remove(p);
                return true;
            }
        }
        return false;
    }
}
