// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// The client that an API's builder makes.
package com.google.android.gms.common.api;

public interface b extends e {
}
