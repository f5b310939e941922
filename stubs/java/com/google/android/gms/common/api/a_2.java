// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// An API, holding the builder of its client.
package com.google.android.gms.common.api;

public final class a_2<O extends Api.ApiOptions> {
    final c clientBuilder;

    public a_2(c clientBuilder) {
        this.clientBuilder = clientBuilder;
    }
}
