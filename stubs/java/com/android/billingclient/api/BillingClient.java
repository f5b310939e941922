// Stand-in for Play Billing (billing: not rebuilt). It answers unpaid: nothing is owned, a purchase
// ends as cancelled by the user and a consume as not owned, unless a test lets purchases through.
// Results come on the main thread, as the real client gives them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    /** Owned purchases by token. */
    private static final LinkedHashMap<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
    private static boolean purchasesGoThrough;
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** For tests only: from now on a purchase goes through and its item is owned. */
    public static void letPurchasesThroughForTest() {
        purchasesGoThrough = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Unlike the Play Billing library, which binds to the Play Store service and can fail or
     * disconnect, this stub always reports OK on the next main-looper turn and never calls
     * onBillingServiceDisconnected.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, final BillingFlowParams params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!purchasesGoThrough) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                    return;
                }
                try {
                    Purchase purchase = new Purchase(new JSONObject().put("orderId", "order." + (owned.size() + 1)).put("packageName", context.getPackageName()).put("productId", params.sku).put("type", params.type).put("purchaseTime", System.currentTimeMillis()).put("purchaseToken", "token." + params.sku + "." + System.nanoTime()).put("obfuscatedAccountId", params.accountId).toString());
                    owned.put(purchase.getPurchaseToken(), purchase);
                    List<Purchase> purchases = new ArrayList<Purchase>();
                    purchases.add(purchase);
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean wasOwned = owned.remove(params.purchaseToken) != null;
                consumeListener.onConsumeResponse(new BillingResult(wasOwned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
            }
        });
    }

    public void queryPurchasesAsync(final String skuType, final PurchasesResponseListener responseListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Purchase> purchases = new ArrayList<Purchase>();
                for (Purchase purchase : owned.values()) {
                    if (skuType.equals(purchase.type())) {
                        purchases.add(purchase);
                    }
                }
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing here, and build() succeeds without it. The Play Billing library's
         * build() throws IllegalArgumentException when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
