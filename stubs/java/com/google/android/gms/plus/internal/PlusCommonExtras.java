// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
