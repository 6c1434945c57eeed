// Stand-in for Play Billing (com.android.billingclient:billing, not served here).
// Product details are read from their JSON, as the library does.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String jsonString;
    private final JSONObject json;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    public ProductDetails(String jsonString) throws JSONException {
        this.jsonString = jsonString;
        // The library's constructor also rejects an empty productId or type with
        // IllegalArgumentException; this one accepts them, so getProductId and getProductType can
        // return empty strings.
        this.json = new JSONObject(jsonString);
        JSONObject oneTimeJson = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTime = oneTimeJson == null ? null : new OneTimePurchaseOfferDetails(oneTimeJson);
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            subscriptionOffers = null;
        } else {
            subscriptionOffers = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) subscriptionOffers.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
        }
    }

    public String getProductId() { return json.optString("productId"); }

    public String getProductType() { return json.optString("type"); }

    public String getTitle() { return json.optString("title"); }

    public String getName() { return json.optString("name"); }

    public String getDescription() { return json.optString("description"); }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOffers; }

    @Override
    public String toString() { return "ProductDetails{jsonString='" + jsonString + "'}"; }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) { this.json = json; }

        public String getFormattedPrice() { return json.optString("formattedPrice"); }

        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }

        public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }

        public String getOfferToken() { return json.optString("offerIdToken"); }
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            this.json = json;
            this.pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
        }

        public String getBasePlanId() { return json.optString("basePlanId"); }

        public String getOfferId() { String id = json.optString("offerId"); return id.isEmpty() ? null : id; }

        public String getOfferToken() { return json.optString("offerIdToken"); }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) list.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }

        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final JSONObject json;

        PricingPhase(JSONObject json) { this.json = json; }

        public String getFormattedPrice() { return json.optString("formattedPrice"); }

        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }

        public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }

        public String getBillingPeriod() { return json.optString("billingPeriod"); }

        public int getBillingCycleCount() { return json.optInt("billingCycleCount"); }

        public int getRecurrenceMode() { return json.optInt("recurrenceMode"); }
    }
}
