/*
 * Static helpers, most of which work through MainActivity.instance, so it must be set before they
 * are called. The two dispatch methods wrap their arguments in ActionRunnable or
 * DeviceActionRunnable and post them to the UI thread. Those runnables then call back into helpers
 * here such as shareImage, copyToClipboard, showWebDialog and showDatePicker. Callback ids are
 * fixed negative numbers, and callbackMessages is a static table that putMessage fills and
 * getMessage reads by id.
 */
package core.bridge;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.Hashtable;

import vn.solnovo.baimoi2016.R;

public final class NativeBridge
{
    /**
     * The static block assigns ids from -1011 for CALLBACK_ID_1 down to -1032 for CALLBACK_ID_22,
     * one per suffix, so CALLBACK_ID_4 is -1014. The fields are not final, so reassigning one
     * changes the id that every reader sees.
     */
    public static int CALLBACK_ID_1;
    public static int CALLBACK_ID_10;
    public static int CALLBACK_ID_11;
    public static int CALLBACK_ID_12;
    public static int CALLBACK_ID_13;
    public static int CALLBACK_ID_14;
    public static int CALLBACK_ID_15;
    public static int CALLBACK_ID_16;
    public static int CALLBACK_ID_17;
    public static int CALLBACK_ID_18;
    public static int CALLBACK_ID_19;
    public static int CALLBACK_ID_2;
    public static int CALLBACK_ID_20;
    public static int CALLBACK_ID_21;
    public static int CALLBACK_ID_22;
    public static int CALLBACK_ID_3;
    public static int CALLBACK_ID_4;
    public static int CALLBACK_ID_5;
    public static int CALLBACK_ID_6;
    public static int CALLBACK_ID_7;
    public static int CALLBACK_ID_8;
    public static int CALLBACK_ID_9;
    /**
     * Hashtable synchronizes each call and rejects null keys and values, so putMessage with a null
     * message throws NullPointerException.
     */
    private static Hashtable<Integer, String> callbackMessages;
    
    static {
        NativeBridge.CALLBACK_ID_1 = -1011;
        NativeBridge.CALLBACK_ID_2 = -1012;
        NativeBridge.CALLBACK_ID_3 = -1013;
        NativeBridge.CALLBACK_ID_4 = -1014;
        NativeBridge.CALLBACK_ID_5 = -1015;
        NativeBridge.CALLBACK_ID_6 = -1016;
        NativeBridge.CALLBACK_ID_7 = -1017;
        NativeBridge.CALLBACK_ID_8 = -1018;
        NativeBridge.CALLBACK_ID_9 = -1019;
        NativeBridge.CALLBACK_ID_10 = -1020;
        NativeBridge.CALLBACK_ID_11 = -1021;
        NativeBridge.CALLBACK_ID_12 = -1022;
        NativeBridge.CALLBACK_ID_13 = -1023;
        NativeBridge.CALLBACK_ID_14 = -1024;
        NativeBridge.CALLBACK_ID_15 = -1025;
        NativeBridge.CALLBACK_ID_16 = -1026;
        NativeBridge.CALLBACK_ID_17 = -1027;
        NativeBridge.CALLBACK_ID_18 = -1028;
        NativeBridge.CALLBACK_ID_19 = -1029;
        NativeBridge.CALLBACK_ID_20 = -1030;
        NativeBridge.CALLBACK_ID_21 = -1031;
        NativeBridge.CALLBACK_ID_22 = -1032;
        NativeBridge.callbackMessages = new Hashtable<Integer, String>();
    }
    
    public static void copyToClipboard(final String text) {
        // Below HONEYCOMB only the older text clipboard exists; later versions store a plain-text
        // ClipData labelled "Copied Text".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            final ClipboardManager clipboardManager = (ClipboardManager)MainActivity.instance.getSystemService("clipboard");
            clipboardManager.setText(text);
        }
        else {
            ((android.content.ClipboardManager)MainActivity.instance.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
        }
    }
    
    public static void dispatchIntAction(final int action, final int arg1, final int arg2) {
        // runOnUiThread runs the action at once when called on the UI thread and queues it
        // otherwise, so the action may finish after this method returns.
        MainActivity.instance.runOnUiThread(new DeviceActionRunnable(action, arg1, arg2));
    }
    
    public static void dispatchStringAction(final int action, final String arg1, final String arg2, final String arg3) {
        MainActivity.instance.runOnUiThread(new ActionRunnable(action, arg1, arg2, arg3));
    }
    
    public static String getMessage(final int id) {
        // An id that was never stored gives "", the same as an empty stored message, so callers
        // cannot tell the two apart.
        if (NativeBridge.callbackMessages.containsKey(id)) {
            return NativeBridge.callbackMessages.get(id);
        }
        return "";
    }
    
    public static boolean isNetworkAvailable() {
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)MainActivity.instance.getSystemService("connectivity")).getActiveNetworkInfo();
        // No active network gives false; a network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    
    public static void putMessage(final int id, final String message) {
        NativeBridge.callbackMessages.put(id, message);
    }
    
    public static void shareImage(final String imagePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the image size is known before
        // any pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;
        // The bound is 800 wide by 480 high, and the smaller of the two rounded ratios wins. An
        // image 2400 by 960 gives ratios 3 and 2, so inSampleSize is 2; 900 by 500 rounds both
        // ratios to 1, so the image is not scaled.
        if (outHeight > 480 || outWidth > 800) {
            final int heightRatio = Math.round(outHeight / 480.0f);
            final int widthRatio = Math.round(outWidth / 800.0f);
            if (heightRatio >= widthRatio) {
                inSampleSize = widthRatio;
            }
            else {
                inSampleSize = heightRatio;
            }
        }
        // The decoder rounds inSampleSize down to a power of two, so a value of 3 samples like 2.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/jpeg");
        // The shared copy is a new MediaStore image row titled "title", written as JPEG at quality
        // 100 and passed to the chooser as EXTRA_STREAM.
        final ContentValues contentValues = new ContentValues();
        contentValues.put("title", "title");
        contentValues.put("mime_type", "image/jpeg");
        // The insert can return null, so openOutputStream fails; the exception is logged and nothing
        // is shared.
        final Uri uri = MainActivity.instance.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            final OutputStream stream = MainActivity.instance.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
            return;
        }
        bitmap.recycle();
        intent.putExtra("android.intent.extra.STREAM", uri);
        MainActivity.instance.startActivity(Intent.createChooser(intent, "Share Image"));
    }
    
    // Shows a dialog with a web view; loads the url when html is empty, otherwise renders the html.
    static void showWebDialog(final String title, final String url, final String html) {
        // The dialog is built and given immersive mode before the web view inside the inflated
        // layout is configured.
        final View layout = MainActivity.instance.getLayoutInflater().inflate(R.layout.layout, null);
        final Dialog webViewDialog = new WebViewDialog(MainActivity.instance, layout);
        MainActivity.instance.applyImmersiveToDialog(webViewDialog);
        final WebView webView = layout.findViewById(R.id.content);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // JavaScript and file access are on for every page this dialog shows, whether it comes
        // from url or html.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The spinner's layout width sets the rotation pivot, which is its centre if the view is
        // square: a width of 48 gives a pivot of 24, 24.
        final int width = layout.findViewById(R.id.loading_process).getLayoutParams().width;
        final View loadingView = layout.findViewById(R.id.loading_process);
        final View loadingBackground = layout.findViewById(R.id.loading_bg);
        webView.setWebViewClient(new LoadingWebViewClient(loadingBackground, loadingView));
        // html must not be null; an empty string selects URL loading.
        if (html.length() == 0) {
            // 3600 degrees over 20000 ms is ten turns, one every two seconds.
            final Animation animation = new RotateAnimation(0.0f, 3600.0f, width / 2, width / 2);
            animation.setDuration(20000L);
            animation.setInterpolator(new SmoothInterpolator());
            loadingView.startAnimation(animation);
            webView.loadUrl(url);
        }
        else {
            // Inline html shows at once, so the spinner is hidden.
            loadingView.setVisibility(View.GONE);
            // Only this exact CSS text is swapped, turning forced white text black; other
            // spellings of the rule stay white.
            webView.loadDataWithBaseURL(null, html.replace("{ color: #ffffff !important; }", "{ color: #000000 !important; }"), "text/html", "UTF-8", null);
        }
        webViewDialog.show();
        layout.findViewById(R.id.back).setOnClickListener(new BackClickListener(webView, webViewDialog));
        layout.findViewById(R.id.close).setOnClickListener(new CloseClickListener(webViewDialog));
        ((TextView)layout.findViewById(R.id.title)).setText(title);
        ((TextView)layout.findViewById(R.id.title)).setSelected(true);
    }
    
    // Parses "day/month/year" or "day-month-year"; falls back to today's date.
    static void showDatePicker(final String date) {
        String separator;
        // With no slash, dashes are assumed.
        if (date.indexOf('/') == -1) {
            separator = "-";
        }
        else {
            separator = "/";
        }
        // split takes a regular expression, but "/" and "-" have no special meaning there, so the
        // split is literal.
        final String[] parts = date.split(separator);
        int day;
        int month;
        int year;
        // Exactly three parts are required. "5/3/2016" gives day 5, month index 2 and year 2016,
        // while "2016" has one part and falls back to today. A non-numeric part throws
        // NumberFormatException to the caller.
        if (parts != null && parts.length == 3) {
            day = Integer.parseInt(parts[0]);
            // DatePickerDialog counts months from 0, so the month from the text is reduced by one.
            month = Integer.parseInt(parts[1]) - 1;
            year = Integer.parseInt(parts[2]);
        }
        else {
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            month = Calendar.getInstance().get(Calendar.MONTH);
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        new DatePickerDialog(MainActivity.instance, new DateSetListener(separator), year, month, day).show();
    }
}
