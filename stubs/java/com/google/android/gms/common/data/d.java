// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
package com.google.android.gms.common.data;

/** A data record of type T. */
public interface d<T> {
}
