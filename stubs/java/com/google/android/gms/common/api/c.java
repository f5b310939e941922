// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// Builds an API's client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public interface c {
    b a(Context context, Looper looper, ClientSettings clientSettings, Object options, g connectionCallbacks, h failedListener);
}
