/*
 * Runs the purchase, consume and query commands against the billing client, first with purchases
 * failing and then with them allowed. While purchases fail, each command reports an empty value or
 * "[]". Once they are allowed, the bought item carries its sku and payload, the query lists its
 * token, consuming it returns that token, and the list is empty again afterwards.
 */
package core.bridge;

import static core.bridge.FacebookTest.assertHas;
import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;

import device.Device;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Test
    public void unpaidThenBoughtOwnedAndConsumed() throws Exception {
        Device device = Device.start();
        assertEquals("game <- nativePutData -1018 ", device.call("19|coins|inapp|p1"));
        assertEquals("game <- nativePutData -1019 ", device.call("18|token"));
        assertEquals("game <- nativePutData -1020 []", device.call("5"));

        BillingClient.letPurchasesThroughForTest();
        String bought = device.call("19|coins|inapp|p1");
        assertHas(bought, "game <- nativePutData -1018 [{", "\"productId\":\"coins\"", "\"obfuscatedAccountId\":\"p1\"");
        // The purchase token is read from the first object of the reported array.
        String token = new JSONArray(bought.substring(bought.indexOf('['))).getJSONObject(0).getString("purchaseToken");
        assertHas(device.call("5"), "game <- nativePutData -1020 [{", token);
        assertEquals("game <- nativePutData -1019 " + token, device.call("18|" + token));
        assertEquals("game <- nativePutData -1020 []", device.call("5"));
    }
}
