/*
 * Hosts the cocos2d-x game view and serves the requests that the native game makes for device
 * services. Results go back through NativeHelper.putData under a callback id, and an id with no
 * value reports failure or "nothing". onCreate sets up the shared state first: the static
 * instance, an edit-box layer laid over the GL view, Facebook, Google+ sign-in and a billing
 * client whose listener for every billing callback is this activity. The photo flow runs in a
 * fixed order: takePhoto or pickPhoto, then onActivityResult, startCrop, the crop result and
 * saveCrop. saveCrop leaves a pending action that finishPendingCropAction later clears. Work
 * queued with runWhenReady is held until onReady runs it once, in order.
 */
package core.bridge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import core.global.util.NativeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxTextField;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's activity: joins the GL view, the edit box, Facebook, Google+, billing and the device
 * services that the native side calls through NativeHelper.
 */
public class MainActivity extends Cocos2dxActivity
    implements PurchasesUpdatedListener, BillingClientStateListener, ConsumeResponseListener, PurchasesResponseListener
{
    /**
     * Set first thing in onCreate; static helpers such as getAndroidId read it, so they only work
     * once an activity has been created.
     */
    public static MainActivity instance;
    /** Runnables waiting for the game to be loaded, in order; null once it is. */
    private static ArrayList<Runnable> waitingForReady = new ArrayList<Runnable>();
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult, so each
     * result moves the photo flow to its next step.
     */
    private static final int REQUEST_CAMERA = 996;
    private static final int REQUEST_GALLERY = 997;
    static final int REQUEST_CROP = 998;

    public GooglePlusLogin googlePlusLogin;
    /**
     * Task that hands the saved avatar path to the game; null when nothing is waiting. saveCrop
     * sets it and finishPendingCropAction clears it.
     */
    Runnable pendingCropAction;
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so anything reached during the base class's setup can
        // already read it.
        instance = this;
        super.onCreate(savedInstanceState);
        // The edit box lies in a RelativeLayout over the GL view.
        RelativeLayout editBoxLayer = new RelativeLayout(this);
        // mFrameLayout comes from the base onCreate, so this line must follow super.onCreate.
        mFrameLayout.addView(editBoxLayer);
        Cocos2dxTextField.create(editBoxLayer);
        FacebookManager.getInstance().init(this);
        FacebookManager.getInstance().setListener(new FbCallbackBridge(this));
        googlePlusLogin = new GooglePlusLogin();
        googlePlusLogin.buildClient(this);
        // startConnection returns at once and reports later through onBillingSetupFinished or
        // onBillingServiceDisconnected on this same activity.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
        // A referrer kept by a failed send is sent again.
        ReferrerTracker.checkReferrer();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        return new GameSurfaceView(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sign-in connects while the activity is visible and disconnects in onStop, so the two
        // stay paired.
        googlePlusLogin.connect();
    }

    @Override
    protected void onStop() {
        googlePlusLogin.disconnectIfConnected();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FacebookManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // Facebook is paused before the base class and resumed after it, mirroring onResume.
        FacebookManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches Facebook and Google+ first, whatever its code, before the RESULT_OK
        // check below ends a cancelled photo step silently.
        FacebookManager.onActivityResult(requestCode, resultCode, data);
        googlePlusLogin.onActivityResult(requestCode, resultCode);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera result carries no image; the photo was written to the file named as
            // EXTRA_OUTPUT in takePhoto, so cameraFile must return the same path both times.
            startCrop(Uri.fromFile(cameraFile()));
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            startCrop(data.getData());
        } else if (requestCode == REQUEST_CROP && data != null) {
            // The bitmap comes back inline because startCrop asks for return-data.
            saveCrop((Bitmap) data.getParcelableExtra("data"));
        }
    }

    /* The ready handshake */

    static void runWhenReady(Runnable runnable) {
        // Null means the game is ready, so the runnable runs at once on the caller's thread;
        // otherwise it waits in arrival order.
        if (waitingForReady == null) {
            runnable.run();
        } else {
            waitingForReady.add(runnable);
        }
    }

    static void onReady() {
        // The field is cleared before the loop runs, so a runnable that calls runWhenReady runs at
        // once instead of adding to the list being walked. A second onReady finds null and does
        // nothing.
        ArrayList<Runnable> waiting = waitingForReady;
        waitingForReady = null;
        if (waiting != null) {
            for (Runnable runnable : waiting) {
                runnable.run();
            }
        }
    }

    /* Device */

    static String getAndroidId() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    void applyImmersiveToDialog(Dialog dialog) {
        // Keeps the layout stable and hides both the navigation and status bars. Sticky mode
        // brings the bars back briefly on a swipe and then hides them again.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    void openStoreListing() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * For example, landscape false with sensor true gives SENSOR_PORTRAIT, and landscape true with
     * sensor false gives the fixed LANDSCAPE.
     */
    void setLandscape(boolean landscape, boolean sensor) {
        if (landscape) {
            setRequestedOrientation(sensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(sensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * GPS is asked first and the network provider only when GPS has no fix. A missing permission
     * raises SecurityException, which leaves location null and reports an empty result. A fix
     * reaches native as "lat,lon", for example "10.5,106.25".
     */
    void requestLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (location == null) {
            NativeHelper.putData(NativeBridge.CALLBACK_ID_11);
        } else {
            NativeHelper.putData(NativeBridge.CALLBACK_ID_11, location.getLatitude() + "," + location.getLongitude());
        }
    }

    /**
     * One entry is made per phone row, so a contact with two numbers appears twice. A
     * JSONException stops the loop but keeps the earlier entries, and the array is still sent;
     * without a cursor the result is "[]".
     */
    void loadContacts() {
        JSONArray contacts = new JSONArray();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER
        }, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    contacts.put(new JSONObject().put("name", cursor.getString(0)).put("phone", cursor.getString(1)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        // The JSON is stored under the id, and the empty putData then tells native to read it with
        // getData.
        NativeBridge.putMessage(NativeBridge.CALLBACK_ID_12, contacts.toString());
        NativeHelper.putData(NativeBridge.CALLBACK_ID_12);
    }

    /* The photo: take or pick, crop, hand to the game */

    void takePhoto() {
        // The camera writes the full image to camera.jpg in the app's files directory.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile())), REQUEST_CAMERA);
    }

    void pickPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    private File cameraFile() {
        return new File(getFilesDir(), "camera.jpg");
    }

    private void startCrop(Uri photo) {
        // Asks for a square 256x256 crop. With no crop app a toast is shown, one app is launched
        // directly, and several are offered in a dialog.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photo, "image/*");
        intent.putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("outputX", 256).putExtra("outputY", 256).putExtra("return-data", true);
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(intent, 0);
        if (apps.isEmpty()) {
            Toast.makeText(this, "No app can crop the photo", Toast.LENGTH_SHORT).show();
        } else if (apps.size() == 1) {
            new LaunchResolvedIntent(this, intent, apps).run();
        } else {
            ArrayList<ShareTarget> targets = new ArrayList<ShareTarget>();
            for (ResolveInfo app : apps) {
                ShareTarget target = new ShareTarget();
                target.label = app.loadLabel(getPackageManager());
                target.icon = app.loadIcon(getPackageManager());
                // Each target gets its own copy of the intent, pinned to that app's component.
                target.intent = new Intent(intent).setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
                targets.add(target);
            }
            new AlertDialog.Builder(this).setTitle("Crop with").setAdapter(new ShareTargetAdapter(this, targets), new ResolverClickListener(this, targets)).show();
        }
    }

    private void saveCrop(Bitmap bitmap) {
        // Every crop overwrites avatar.jpg at JPEG quality 90. If writing fails, the error is
        // logged and pendingCropAction keeps its old value.
        File file = new File(getFilesDir(), "avatar.jpg");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
            // Handed to the game when the GL surface is created again.
            pendingCropAction = new PutDataTask(this, file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the action makes sure the path is handed to the game only once.
     */
    static void finishPendingCropAction(MainActivity activity) {
        activity.pendingCropAction = null;
    }

    /* Billing */

    void requestPurchase(String sku, String type, String payload) {
        // The payload is stored as the account id and comes back inside the purchase JSON. The
        // outcome arrives in onPurchasesUpdated.
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(sku).setType(type).setObfuscatedAccountId(payload).build());
    }

    void consumePurchase(String token) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), this);
    }

    void queryPurchases() {
        // Only in-app products are queried; the list arrives in onQueryPurchasesResponse.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this);
    }

    /**
     * Joins the raw JSON of each purchase into one array text. Two purchases give "[{...},{...}]"
     * and an empty list gives "[]".
     */
    private static String purchasesJson(List<Purchase> purchases) {
        ArrayList<String> jsons = new ArrayList<String>();
        for (Purchase purchase : purchases) {
            jsons.add(purchase.getOriginalJson());
        }
        return "[" + TextUtils.join(",", jsons) + "]";
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An error, a cancel or a null list all report the id with no data.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            NativeHelper.putData(NativeBridge.CALLBACK_ID_8, purchasesJson(purchases));
        } else {
            NativeHelper.putData(NativeBridge.CALLBACK_ID_8);
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            NativeHelper.putData(NativeBridge.CALLBACK_ID_9, purchaseToken);
        } else {
            NativeHelper.putData(NativeBridge.CALLBACK_ID_9);
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The list is forwarded whatever the response code.
        NativeHelper.putData(NativeBridge.CALLBACK_ID_10, purchasesJson(purchases));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
