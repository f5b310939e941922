// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// Connection failure listener.
package com.google.android.gms.common.api;

public interface h {
    void a(com.google.android.gms.common.a_2 result);
}
