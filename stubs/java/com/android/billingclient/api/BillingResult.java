// Stand-in for Play Billing (billing: not rebuilt). It answers unpaid: nothing is owned, a purchase
// ends as cancelled by the user and a consume as not owned, unless a test lets purchases through.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
