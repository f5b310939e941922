// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// A connection result: an error code and, when it can be resolved, the intent that resolves it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class a_2 {
    private final int errorCode;
    private final Intent resolution;

    public a_2(int errorCode, Intent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    /** Has a resolution. */
    public final boolean a() {
        return errorCode != 0 && resolution != null;
    }

    /** Starts the resolution for result. */
    public final void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (a()) {
            activity.startActivityForResult(resolution, requestCode);
        }
    }

    public final int c() {
        return errorCode;
    }
}
