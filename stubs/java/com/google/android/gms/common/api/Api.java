// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
package com.google.android.gms.common.api;

public final class Api {
    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }
    }
}
