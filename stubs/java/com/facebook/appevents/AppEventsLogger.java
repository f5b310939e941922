// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    /**
     * Only logs here; the real SDK reports the activation.
     */
    public static void activateApp(Context context, String applicationId) {
        Log.i("AppEventsLogger", "activated " + applicationId);
    }

    public static void deactivateApp(Context context) {
        Log.i("AppEventsLogger", "deactivated");
    }
}
