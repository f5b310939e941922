/*
 * Follows the photo flow from the camera or the gallery through the crop step to the game. It
 * checks the toast when no crop app exists, the direct launch when there is one and the chooser
 * when there are several. It also checks that a cancel ends the flow and that the avatar path
 * reaches the game once, when the surface is created.
 */
package core.bridge;

import static core.bridge.FacebookTest.assertHas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import device.Device;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.solnovo.baimoi2016.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @Test
    public void cameraCropAndHandToTheGameOnce() throws Exception {
        Device device = Device.start();
        assertHas(device.call("8"), "action=android.media.action.IMAGE_CAPTURE", "for result");
        assertEquals("", device.call("result:CANCELED"));
        device.call("8");
        // Without a crop app, only the toast appears.
        assertEquals("toast No app can crop the photo", device.call("result:OK"));
        device.call("cropapp:com.crop.one|Crop One");
        device.call("8");
        assertHas(device.call("result:OK"), "files/camera.jpg#Intent;action=com.android.camera.action.CROP;type=image/*;component=com.crop.one/.Crop;", "for result 998");
        // A finished crop reports nothing yet; the path waits for the next surface.
        assertEquals("", device.call("result:OK|bitmap=16"));
        File saved = new File(device.activity.getFilesDir(), "avatar.jpg");
        assertEquals("game <- nativePutData -1017 " + saved.getAbsolutePath(), device.call("surface"));
        assertTrue(saved.length() > 0);
        // A second surface finds no pending action, so the path is handed over once.
        assertEquals("", device.call("surface"));
    }

    @Test
    public void galleryCropCancelled() throws Exception {
        Device device = Device.start();
        device.call("cropapp:com.crop.one|Crop One");
        assertHas(device.call("10"), "action=android.intent.action.GET_CONTENT;type=image/*;");
        assertHas(device.call("result:OK|uri=content://media/external/images/1"), "content://media/external/images/1#Intent;action=com.android.camera.action.CROP;");
        // A cancelled crop saves nothing, so the surface hands nothing to the game.
        assertEquals("", device.call("result:CANCELED"));
        assertEquals("", device.call("surface"));
    }

    @Test
    public void severalCropAppsAreOfferedInADialog() throws Exception {
        Device device = Device.start();
        device.call("cropapp:com.crop.one|Crop One");
        device.call("cropapp:com.crop.two|Crop Two");
        device.call("10");
        assertEquals("opened dialog AlertDialog Crop with", device.call("result:OK|uri=content://media/external/images/1"));
        ListAdapter adapter = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        View row = adapter.getView(1, null, null);
        assertEquals("Crop Two", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() != null);
        // Choosing the second row launches the crop with that app's component.
        assertHas(device.call("choose:1"), "component=com.crop.two/.Crop;", "for result 998");
    }
}
