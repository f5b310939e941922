// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// The API client's builder.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import java.util.LinkedHashSet;
import java.util.Set;

public final class f {
    private final Context context;
    private final Set<String> scopes = new LinkedHashSet<String>();
    private g connectionCallbacks;
    private h failedListener;
    private a_2<?> api;

    public f(Context context) {
        this.context = context;
    }

    public final f a(g callbacks) {
        connectionCallbacks = callbacks;
        return this;
    }

    public final f a(h listener) {
        failedListener = listener;
        return this;
    }

    /**
     * Each call replaces the API; Play services' builder keeps every API added.
     */
    public final f a(a_2<? extends Api.ApiOptions.NotRequiredOptions> api) {
        this.api = api;
        return this;
    }

    public final f a(String scope) {
        scopes.add(scope);
        return this;
    }

    /**
     * Without an API this throws NullPointerException, not Play services'
     * IllegalArgumentException.
     */
    public final e a() {
        return api.clientBuilder.a(context, Looper.getMainLooper(), new ClientSettings(null, scopes.toArray(new String[0])), null, connectionCallbacks, failedListener);
    }
}
