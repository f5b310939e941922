/*
 * Checks the location and contacts commands once their permissions are granted: an empty result
 * before any data exists, then the stored values.
 */
package core.bridge;

import static org.junit.Assert.assertEquals;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {
    @Test
    public void lastKnownLocationGpsFirst() throws Exception {
        Device device = Device.start();
        device.call("grant:android.permission.ACCESS_FINE_LOCATION");
        assertEquals("game <- nativePutData -1021 ", device.call("30"));
        device.call("location:network|10.5|106.25");
        assertEquals("game <- nativePutData -1021 10.5,106.25", device.call("30"));
        device.call("location:gps|21.0|105.8");
        // A GPS fix takes the place of the network fix, since GPS is asked first.
        assertEquals("game <- nativePutData -1021 21.0,105.8", device.call("30"));
    }

    @Test
    public void contacts() throws Exception {
        Device device = Device.start();
        device.call("grant:android.permission.READ_CONTACTS");
        // The report is always empty; the contact JSON itself is read back with get.
        assertEquals("game <- nativePutData -1022 ", device.call("31"));
        assertEquals("getData -1022 = []", device.call("get:-1022"));
        device.call("contact:An|0901");
        device.call("contact:Binh|0902");
        assertEquals("game <- nativePutData -1022 ", device.call("31"));
        assertEquals("getData -1022 = [{\"name\":\"An\",\"phone\":\"0901\"},{\"name\":\"Binh\",\"phone\":\"0902\"}]", device.call("get:-1022"));
    }
}
