// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static boolean initialized;
    private static String applicationId;
    private static String applicationName;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Only sets the flag; the real SDK also reads the application id from the manifest.
     */
    public static void sdkInitialize(Context context) {
        initialized = true;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void setApplicationName(String name) {
        applicationName = name;
    }
}
