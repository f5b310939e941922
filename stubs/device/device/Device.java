// Stand-in for the device (not rebuilt): starts vn.solnovo.baimoi2016.Online under Robolectric as a
// device does (create, start, resume), makes one call at a time as the game or the device would,
// lets the main looper run, and tells what reached the native game and what the app opened.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import com.facebook.GraphRequest;

import core.bridge.EditBoxView;
import core.global.util.NativeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import vn.solnovo.baimoi2016.Online;

public final class Device {
    public final Online activity;
    private final List<String> report = new ArrayList<String>();
    private ShadowActivity.IntentForResult forResult;
    private Dialog lastDialog;
    private int gameCalls;
    private int toasts;

    private Device(Online activity) {
        this.activity = activity;
    }

    public static Device start() {
        NativeGame.calls.clear();
        // AsyncTasks run where they are started, so that each call's report is whole.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable runnable) {
                runnable.run();
            }
        });
        Device device = new Device(Robolectric.buildActivity(Online.class).setup().get());
        device.settle();
        return device;
    }

    /**
     * Makes one call and returns its report. "N|a|b|c" is the game's onAction(N, a, b, c) and
     * "int:N|a|b" its int form; the other calls are the game's or the device's, listed in README.md.
     */
    public String call(String call) throws Exception {
        boolean action = call.matches("-?\\d+(\\|.*)?");
        int colon = action ? -1 : call.indexOf(':');
        String kind = colon < 0 ? "" : call.substring(0, colon);
        String[] args = call.substring(colon + 1).split("\\|", -1);
        if (action) {
            NativeHelper.onAction(Integer.parseInt(args[0]), arg(args, 1), arg(args, 2), arg(args, 3));
        } else if (kind.equals("int")) {
            NativeHelper.onAction(Integer.parseInt(args[0]), Integer.parseInt(arg(args, 1)), Integer.parseInt(arg(args, 2)));
        } else if (kind.equals("get")) {
            report.add("getData " + args[0] + " = " + NativeHelper.getData(Integer.parseInt(args[0])));
        } else if (call.equals("net")) {
            report.add("isNetworkAvailable = " + NativeHelper.isNetworkAvailable());
        } else if (kind.equals("edit")) {
            float[] f = new float[11];
            for (int i = 2; i < 11; i++) {
                f[i] = Float.parseFloat(args[i]);
            }
            NativeHelper.showEditBox(Integer.parseInt(args[0]), args[1], f[2], (int) f[3], (int) f[4], (int) f[5], (int) f[6], f[7], f[8], f[9], f[10]);
        } else if (kind.equals("type")) {
            EditBoxView.currentView.append(args[0]);
        } else if (call.equals("key:enter")) {
            EditBoxView.currentView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else if (call.equals("key:back")) {
            EditBoxView.currentView.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (kind.equals("result")) {
            answer(args);
        } else if (kind.equals("graph")) {
            GraphRequest.putAnswer(args[0], args[1]);
        } else if (kind.equals("account")) {
            com.google.android.gms.plus.internal.g.account = new JSONObject(args[0]);
        } else if (kind.equals("cropapp")) {
            ComponentName app = new ComponentName(args[0], args[0] + ".Crop");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app).nonLocalizedLabel = args[1];
            IntentFilter filter = new IntentFilter("com.android.camera.action.CROP", "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        } else if (kind.equals("choose")) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(args[0]));
        } else if (kind.equals("click")) {
            dialogView(args[0]).performClick();
        } else if (call.equals("page")) {
            WebView web = dialogView("content");
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        } else if (kind.equals("date")) {
            DatePickerDialog picker = (DatePickerDialog) lastDialog;
            picker.updateDate(Integer.parseInt(args[2]), Integer.parseInt(args[1]) - 1, Integer.parseInt(args[0]));
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        } else if (call.equals("surface")) {
            SurfaceHolder holder = Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getHolder();
            for (SurfaceHolder.Callback callback : shadowOf(Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        } else if (kind.equals("referrer")) {
            activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(activity.getPackageName()).putExtra("referrer", args[0]));
        } else if (kind.equals("location")) {
            Location location = new Location(args[0]);
            location.setLatitude(Double.parseDouble(args[1]));
            location.setLongitude(Double.parseDouble(args[2]));
            shadowOf((LocationManager) activity.getSystemService(LocationManager.class)).setLastKnownLocation(args[0], location);
        } else if (kind.equals("contact")) {
            if (Contacts.rows.isEmpty()) {
                Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
            }
            Contacts.rows.add(args);
        } else if (kind.equals("grant")) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(args);
        } else {
            throw new IllegalArgumentException("unknown call " + call);
        }
        return settle();
    }

    private <T extends android.view.View> T dialogView(String idName) {
        return lastDialog.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    private static String arg(String[] args, int index) {
        return index < args.length ? args[index] : "";
    }

    /** Answers the activity last started for result: "OK" or "CANCELED", then the result's extras. */
    private void answer(String[] args) {
        Intent data = args[0].equals("OK") ? new Intent() : null;
        for (int i = 1; i < args.length; i++) {
            String key = args[i].substring(0, args[i].indexOf('='));
            String value = args[i].substring(key.length() + 1);
            if (key.equals("uri")) {
                data.setData(Uri.parse(value));
            } else if (key.equals("bitmap")) {
                data.putExtra("data", Bitmap.createBitmap(Integer.parseInt(value), Integer.parseInt(value), Bitmap.Config.ARGB_8888));
            } else if (key.equals("to")) {
                data.putStringArrayListExtra(key, new ArrayList<String>(Arrays.asList(value.split(","))));
            } else {
                data.putExtra(key, value);
            }
        }
        shadowOf(activity).callOnActivityResult(forResult.requestCode, data == null ? android.app.Activity.RESULT_CANCELED : android.app.Activity.RESULT_OK, data);
    }

    /** Lets the main looper run, then reports what reached the game and what the app opened. */
    private String settle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (; gameCalls < NativeGame.calls.size(); gameCalls++) {
            report.add("game <- " + NativeGame.calls.get(gameCalls));
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            report.add("opened activity " + intent.toUri(0) + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        }
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode >= 0) {
                forResult = next;
                report.add("  for result " + next.requestCode);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != lastDialog) {
            lastDialog = dialog;
            String detail = "";
            if (dialog instanceof DatePickerDialog) {
                android.widget.DatePicker picker = ((DatePickerDialog) dialog).getDatePicker();
                detail = " " + picker.getDayOfMonth() + "/" + (picker.getMonth() + 1) + "/" + picker.getYear();
            } else if (dialog instanceof AlertDialog) {
                detail = " " + shadowOf((AlertDialog) dialog).getTitle();
            }
            report.add("opened dialog " + dialog.getClass().getSimpleName() + detail);
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            report.add("toast " + ShadowToast.getTextOfLatestToast());
        }
        String text = String.join("\n", report);
        report.clear();
        return text;
    }

    /** The device's contacts: rows of {name, phone}. */
    public static final class Contacts extends ContentProvider {
        static final List<String[]> rows = new ArrayList<String[]>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
