// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// The API client: a() connects, b() disconnects, c() is connected, d() is connecting.
package com.google.android.gms.common.api;

public interface e {
    void a();

    void b();

    boolean c();

    boolean d();
}
