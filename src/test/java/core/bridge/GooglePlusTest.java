/*
 * Covers Google+ sign-in, where the account picker opens for result 1101, and the error dialog
 * shown when a connection fails. A signed-in profile reports name, avatar, email, gender and id,
 * and signing out forces the picker again.
 */
package core.bridge;

import static core.bridge.FacebookTest.assertHas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlusTest {
    private static final String PICKER = "action=com.google.android.gms.common.account.CHOOSE_ACCOUNT";

    @Test
    public void signInSignOut() throws Exception {
        Device device = Device.start();
        assertHas(device.call("14"), PICKER, "for result 1101");
        // Cancelling the picker reports nothing.
        assertEquals("", device.call("result:CANCELED"));
        assertHas(device.call("14"), PICKER);
        device.call("account:{\"displayName\":\"An\",\"image\":\"http://i/a\",\"email\":\"a@x.vn\",\"gender\":0,\"id\":\"g1\"}");
        String profile = "game <- nativePutData -1014 {\"fullname\":\"An\",\"avatar\":\"http:\\/\\/i\\/a\",\"email\":\"a@x.vn\",\"gender\":\"male\",\"id\":\"g1\"}";
        assertEquals(profile, device.call("result:OK"));
        // While signed in, the profile is reported again at once without the picker.
        assertEquals(profile, device.call("14"));
        device.call("15");
        assertHas(device.call("14"), PICKER, "for result 1101");
        device.call("account:{\"displayName\":\"Binh\",\"gender\":1}");
        // Gender 1 is reported as "female", and 0 as "male".
        assertHas(device.call("result:OK"), "\"fullname\":\"Binh\"", "\"gender\":\"female\"");
    }

    @Test
    public void failureWithoutResolutionShowsTheErrorDialog() throws Exception {
        Device.start();
        MainActivity.instance.googlePlusLogin.a(new com.google.android.gms.common.a_2(2, null));
        // The latest alert dialog must be open and show the error code 2 that was passed in.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Google Play services error 2", shadowOf(dialog).getMessage());
    }
}
