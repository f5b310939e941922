/*
 * Drives Facebook login, share, invite and the friends list, with each SDK step answered by a
 * graph or result command. Success reports the profile, the recipients or the friends, and a
 * failed login reports its own empty id.
 */
package core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private static final String LOGIN = "opened activity #Intent;action=com.facebook.LOGIN;";

    /**
     * Fails on the first part that is missing and prints the whole report.
     */
    static void assertHas(String report, String... parts) {
        for (String part : parts) {
            assertTrue(report, report.contains(part));
        }
    }

    @Test
    public void loginLogoutAndCachedProfile() throws Exception {
        Device device = Device.start();
        // Logs out first, so the next call has to open the login screen.
        device.call("13");
        assertHas(device.call("12"), LOGIN, "S.app_id=YOUR_FACEBOOK_APP_ID;", "S.audience=EVERYONE;", "permissions=[public_profile, email, user_friends]");
        device.call("graph:me|{\"id\":\"42\",\"name\":\"An\"}");
        assertEquals("game <- nativePutData -1011 {\"id\":\"42\",\"name\":\"An\",\"token\":\"t1\"}", device.call("result:OK|access_token=t1"));
        // Once logged in, the cached profile is reported at once without opening login again.
        assertEquals("game <- nativePutData -1011 {\"id\":\"42\",\"name\":\"An\",\"token\":\"t1\"}", device.call("12"));
        device.call("13");
        assertHas(device.call("12"), LOGIN);
        // A cancel, an error reply or an unreadable profile each report a failed login with no
        // data.
        assertEquals("game <- nativePutData -1012 ", device.call("result:CANCELED"));
        device.call("12");
        assertEquals("game <- nativePutData -1012 ", device.call("result:OK|error=denied"));
        device.call("graph:me|not json");
        device.call("12");
        assertEquals("game <- nativePutData -1012 ", device.call("result:OK|access_token=t2"));
    }

    @Test
    public void share() throws Exception {
        Device device = Device.start();
        device.call("13");
        device.call("16||title|http://example.com/game");
        assertHas(device.call("result:OK|access_token=t1"), "action=com.facebook.SHARE;", "url=http://example.com/game");
        assertEquals("game <- nativePutData -1013 ", device.call("result:OK"));
        device.call("16||title|http://example.com/game");
        // A cancelled share reports nothing.
        assertEquals("", device.call("result:CANCELED"));
    }

    @Test
    public void inviteUnderTheInviteAppId() throws Exception {
        Device device = Device.start();
        device.call("13");
        // Invites log in under the invite app id, while ordinary login afterwards goes back to the
        // main app id.
        assertHas(device.call("21"), LOGIN, "S.app_id=YOUR_FACEBOOK_INVITE_APP_ID;");
        assertHas(device.call("result:OK|access_token=t1"), "action=com.facebook.APP_REQUEST;", "S.message=Come%20and%20play%20Bai%20Moi%20with%20me!;", "S.app_id=YOUR_FACEBOOK_INVITE_APP_ID;");
        // The recipients of the request are reported comma-separated.
        assertEquals("game <- nativePutData -1015 5,6", device.call("result:OK|request=r1|to=5,6"));
        assertHas(device.call("39|77"), "S.to=77;");
        assertEquals("", device.call("result:OK|to=77"));
        assertHas(device.call("12"), LOGIN, "S.app_id=YOUR_FACEBOOK_APP_ID;");
    }

    @Test
    public void invitableFriends() throws Exception {
        Device device = Device.start();
        device.call("13");
        device.call("graph:me/invitable_friends|{\"data\":[{\"id\":\"1\",\"name\":\"Binh\",\"picture\":{\"data\":{\"url\":\"http://p/1\"}}}]}");
        device.call("38");
        assertEquals("game <- nativePutData -1016 [{\"id\":\"1\",\"name\":\"Binh\",\"image\":\"http:\\/\\/p\\/1\"}]", device.call("result:OK|access_token=t1"));
        device.call("graph:me/invitable_friends|{\"data\":[{\"id\":\"1\",\"name\":\"Binh\"}]}");
        // Friends without a picture lead to no report.
        assertEquals("", device.call("38"));
    }
}
