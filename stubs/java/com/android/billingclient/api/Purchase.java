// Stand-in for Play Billing (billing: not rebuilt). It answers unpaid: nothing is owned, a purchase
// ends as cancelled by the user and a consume as not owned, unless a test lets purchases through.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final JSONObject parsedJson;

    /**
     * This takes only the JSON. Play Billing's constructor also takes a signature.
     */
    public Purchase(String originalJson) throws org.json.JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return parsedJson.optString("purchaseToken");
    }

    String type() {
        return parsedJson.optString("type");
    }
}
