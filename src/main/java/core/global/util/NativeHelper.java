/*
 * Static entry points linking Java and native code. onAction and getData pass straight to
 * NativeBridge on the calling thread and return its result. putData wraps its arguments in a
 * Runnable for MainActivity.instance.runOnGLThread, so the native put functions run later on the
 * GL thread. showEditBox likewise defers to the UI thread. These deferred calls return at once and
 * need MainActivity.instance set first.
 */
package core.global.util;

import core.bridge.EditBoxView;
import core.bridge.MainActivity;
import core.bridge.NativeBridge;

public class NativeHelper {
    public static native boolean onEditBoxEvent(int id, String text, String unused, int messages, int which);

	/* Get data */

    public static void onAction(int requestId, int intParam1, int intParam2) {
        NativeBridge.dispatchIntAction(requestId, intParam1, intParam2);
    }

    public static void onAction(int requestId, String stringParam1, String stringParam2, String stringParam3) {
        NativeBridge.dispatchStringAction(requestId, stringParam1, stringParam2, stringParam3);
    }

    public static String getData(int what){
        return NativeBridge.getMessage(what);
    }

    /* Put data */

    public static void putData(final int what) {
        // Sends an empty string as the payload, so the native side gets the key with no text.
        putData(what, "");
    }

    public static void putData(final int key, final String data) {
        // Posts rather than calls, so nativePutData runs on the GL thread after this method
        // returns, with key and data as they were at call time.
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativePutData(key, data);
            }
        });
    }

    public static void putData(final int key, final int data1, final int data2) {
        // Same deferral as the string overload, carrying two ints to nativePutData2.
        MainActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativePutData2(key, data1, data2);
            }
        });
    }

    static native void nativePutData(int what, String param);
    static native void nativePutData2(int what, int arg1, int arg2);

    /* Edit box */

    public static void showEditBox(final int id, final String str, final float size, final int mode, final int flag, final int maxLen, final int doneCode, final float x, final float y, final float width, final float height){
        // View work must happen on the Android UI thread; every call reuses the one shared
        // EditBoxView.
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EditBoxView.getInstance().showWithData(id, str, size, mode, flag, maxLen, doneCode, x, y, width, height);
            }
        });
    }

    /**
     * Always reports online without checking anything; isNetworkAvailable asks NativeBridge
     * instead.
     */
    public static boolean iOnline() { return true; }

    /* Network */

    public static boolean isNetworkAvailable() {
        return NativeBridge.isNetworkAvailable();
    }
}
