/*
 * Robolectric tests that start the app through the Device harness and send command strings with
 * device.call, which returns a text report of what the app did. The checks cover how the views are
 * layered and the config values, the native data store, the edit box, the date picker, the web
 * dialog, image sharing and the plain device intents.
 */
package core.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;

import core.global.util.NativeHelper;

import device.Device;
import device.NativeGame;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.solnovo.baimoi2016.R;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startJoinsViewsConfigFacebookAndGooglePlus() throws Exception {
        Device device = Device.start();
        assertTrue(Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView instanceof GameSurfaceView);
        assertTrue(Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getParent() instanceof FrameLayout);
        assertTrue(EditBoxView.currentView.getParent() instanceof RelativeLayout);
        // app.properties overlays non-empty values only; adata1/adata2 are seeded from dtid/spid.
        assertEquals("YOUR_FACEBOOK_INVITE_APP_ID", AppConfig.getString("facebook-invite"));
        assertEquals("YOUR_FACEBOOK_APP_ID", AppConfig.getString("facebook"));
        assertEquals("1", Cocos2dxHelper.getStringForKey("adata1", null));
        assertEquals("YOUR_FACEBOOK_APP_ID", FacebookSdk.getApplicationId());
        assertTrue(MainActivity.instance.googlePlusLogin != null);
        // A value stored before a second start survives it and is not seeded again.
        Cocos2dxHelper.setStringForKey("adata1", "4321");
        Device.start();
        assertEquals("4321", Cocos2dxHelper.getStringForKey("adata1", null));
    }

    @Test
    public void getDataAndPutData() {
        Device.start();
        // Text stored with putMessage is read back by getData, and an unknown id reads as "".
        NativeBridge.putMessage(-1022, "stored");
        assertEquals("stored", NativeHelper.getData(-1022));
        assertEquals("", NativeHelper.getData(-1099));
        NativeHelper.putData(7, "x");
        NativeHelper.putData(8, 1, 2);
        // putData only posts to the main looper; nothing reaches the game until the looper idles,
        // and then both calls arrive in order.
        assertTrue(NativeGame.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[nativePutData 7 x, nativePutData2 8 1 2]", NativeGame.calls.toString());
    }

    @Test
    public void editBox() throws Exception {
        Device device = Device.start();
        assertEquals("game <- onEditBoxEvent 3 ab|ab|2 type 0", device.call("edit:3|ab|20|1|0|5|1|200|100|100|40"));
        EditBoxView box = EditBoxView.currentView;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
        assertEquals(150, params.leftMargin);
        assertEquals(80, params.topMargin);
        assertEquals(EditorInfo.IME_ACTION_DONE, box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        assertEquals(33 | 129, box.getInputType());
        assertTrue(shadowOf(box.getContext().getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // Five more characters are typed, but only "abcde", five in all, is kept. The box opened
        // later with 0 in place of 5 takes all seven characters.
        assertTrue(device.call("type:cdefg").endsWith("onEditBoxEvent 3 abcde|abcde|5 type 0"));
        // Event type 0 follows a change, 1 follows the enter key and 2 follows the back key.
        assertEquals("game <- onEditBoxEvent 3 abcde|abcde|5 type 1", device.call("key:enter"));
        assertEquals("game <- onEditBoxEvent 3 abcde|abcde|5 type 2", device.call("key:back"));
        device.call("29");
        assertFalse(shadowOf(box.getContext().getSystemService(InputMethodManager.class)).isSoftInputVisible());
        assertEquals("game <- onEditBoxEvent 4 abcdefg|abcdefg|7 type 0", device.call("edit:4|abcdefg|20|1|0|0|1|200|100|100|40"));
    }

    @Test
    public void datePicker() throws Exception {
        Device device = Device.start();
        // The picker shows the date without leading zeros. The reply is zero-padded and keeps the
        // separator of the input, slash for slash and dash for dash.
        assertEquals("opened dialog DatePickerDialog 5/3/2016", device.call("-1033|05/03/2016"));
        assertEquals("game <- nativePutData -1033 07/04/2017", device.call("date:7|4|2017"));
        assertEquals("opened dialog DatePickerDialog 25/12/2015", device.call("-1033|25-12-2015"));
        assertEquals("game <- nativePutData -1033 01-02-2018", device.call("date:1|2|2018"));
        Calendar today = Calendar.getInstance();
        // An empty date opens the picker on today.
        assertEquals("opened dialog DatePickerDialog " + today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR), device.call("-1033|"));
    }

    @Test
    public void webDialog() throws Exception {
        Device device = Device.start();
        device.call("11|Rules|https://example.com/a|");
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.content);
        View spinner = dialog.findViewById(R.id.loading_process);
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());
        // The loading spinner runs a 20000 ms animation and stays visible until the page has
        // finished.
        assertEquals(20000, shadowOf(spinner).getAnimations().get(0).getDuration());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        device.call("page");
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.loading_bg).getVisibility());
        // Links open inside the same WebView rather than leaving the dialog.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/b"));
        assertEquals("https://example.com/b", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        // Back steps through the page history while there is any and closes the dialog only when
        // there is none.
        device.call("click:back");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(dialog.isShowing());
        shadowOf(web).setCanGoBack(false);
        device.call("click:back");
        assertFalse(dialog.isShowing());

        device.call("32|News||<p style='a { color: #ffffff !important; }'>hi</p>");
        dialog = ShadowDialog.getLatestDialog();
        // For inline HTML, #ffffff is replaced by #000000, and no spinner is shown.
        assertEquals("<p style='a { color: #000000 !important; }'>hi</p>", shadowOf((WebView) dialog.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, dialog.findViewById(R.id.loading_process).getVisibility());
        device.call("click:close");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareImage() throws Exception {
        Device device = Device.start();
        File image = new File(device.activity.getFilesDir(), "shot.png");
        FileOutputStream stream = new FileOutputStream(image);
        Bitmap.createBitmap(1600, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        for (String call : new String[] {"24|" + image, "16|" + image + "||"}) {
            String report = device.call(call);
            // Both share commands give a chooser over SEND with type image/jpeg, even though the
            // file is a PNG.
            assertTrue(report, report.contains("action=android.intent.action.CHOOSER") && report.contains("act=android.intent.action.SEND typ=image/jpeg"));
        }
    }

    @Test
    public void intentsClipboardVibrateOrientationNetwork() throws Exception {
        Device device = Device.start();
        assertTrue(device.call("9|0123|hi").contains("smsto:0123#Intent;action=android.intent.action.SENDTO;"));
        // Several recipients are joined with ";", which appears encoded as %3B in the smsto URI.
        assertTrue(device.call("34|{\"recipient\":[\"01\",\"02\"]}|hi").contains("smsto:01%3B02#Intent"));
        String mail = device.call("17|a@x.vn;b@y.vn|Subject|Body");
        assertTrue(mail, mail.contains("typ=message/rfc822") && mail.contains("Send mail..."));
        assertTrue(device.call("7|0123").startsWith("opened activity tel:0123#Intent;action=android.intent.action.DIAL;"));
        assertTrue(device.call("6|https://example.com/").equals("opened activity https://example.com/"));
        assertTrue(device.call("37").equals("opened activity market://details?id=vn.solnovo.baimoi2016"));
        device.call("33|copied");
        assertEquals("copied", device.activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        device.call("int:36|200|0");
        assertEquals(200, shadowOf(device.activity.getSystemService(Vibrator.class)).getMilliseconds());
        device.call("int:35|0|1");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, device.activity.getRequestedOrientation());
        device.call("int:35|1|0");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, device.activity.getRequestedOrientation());
        assertEquals("isNetworkAvailable = true", device.call("net"));
        shadowOf(device.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("isNetworkAvailable = false", device.call("net"));
        // An unknown action leaves an empty report.
        assertNull(device.call("26").isEmpty() ? null : "unknown action 26 did something");
    }
}
