// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class g {
    /** The error dialog for a connection error code. */
    public static Dialog a(int errorCode, Activity activity) {
        return new AlertDialog.Builder(activity).setTitle("Google Play services").setMessage("Google Play services error " + errorCode).setPositiveButton(android.R.string.ok, null).create();
    }
}
