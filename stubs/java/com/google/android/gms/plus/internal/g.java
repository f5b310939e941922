// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// The plus client. The account signed in on this device lives here: none at start, picked by the
// run or a test as the account picker would. Connecting with an account connects; without one the
// failure carries a resolution that opens the account picker.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class g implements com.google.android.gms.common.api.b {
    /** The picked account: {"displayName", "image", "email", "gender" (int), "id"}. */
    public static JSONObject account;
    private final Handler handler;
    private final com.google.android.gms.common.api.g connectionCallbacks;
    private final com.google.android.gms.common.api.h failedListener;
    private boolean connected;
    private boolean connecting;

    public g(Context context, Looper looper, com.google.android.gms.common.api.g connectionCallbacks, com.google.android.gms.common.api.h failedListener, h session) {
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    @Override
    public final void a() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                if (account != null) {
                    connected = true;
                    connectionCallbacks.a(null);
                } else {
                    // 4 is SIGN_IN_REQUIRED.
                    failedListener.a(new com.google.android.gms.common.a_2(4, new Intent("com.google.android.gms.common.account.CHOOSE_ACCOUNT")));
                }
            }
        });
    }

    @Override
    public final void b() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
        connecting = false;
    }

    @Override
    public final boolean c() {
        return connected;
    }

    @Override
    public final boolean d() {
        return connecting;
    }
}
