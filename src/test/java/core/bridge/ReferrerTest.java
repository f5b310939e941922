package core.bridge;

import static org.junit.Assert.assertEquals;

import device.Device;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    @Test
    public void storedAtReadyInOrderKeptWhenTheSendFailsInvalidCleared() throws Exception {
        Device device = Device.start();
        device.call("referrer:utm_source%3Dad%26utm_content%3D1234biaabc");
        device.call("referrer:content%3D5678biaxyz");
        assertEquals("", Cocos2dxHelper.getStringForKey("referrer", ""));
        device.call("25");
        assertEquals("5678", Cocos2dxHelper.getStringForKey("adata1", null));
        assertEquals("xyz", Cocos2dxHelper.getStringForKey("adata2", null));
        // affiliate.example resolves nowhere, so the send fails and the referrer is kept.
        assertEquals("content=5678biaxyz", Cocos2dxHelper.getStringForKey("referrer", ""));
        Cocos2dxHelper.setStringForKey("adata1", "1");
        Device.start();
        assertEquals("5678", Cocos2dxHelper.getStringForKey("adata1", null));

        for (String invalid : new String[] {"utm_content%3D0000biax", "utm_content%3D1234bia", "content%3Dbad%26utm_content%3D1234biax", "utm_source"}) {
            Cocos2dxHelper.setStringForKey("adata1", "1");
            device.call("referrer:" + invalid);
            assertEquals(invalid, "", Cocos2dxHelper.getStringForKey("referrer", ""));
            assertEquals(invalid, "1", Cocos2dxHelper.getStringForKey("adata1", null));
        }
    }
}
