/*
 * Factory that builds a com.google.android.gms.plus.internal.g client from the context, looper,
 * settings and the two callbacks, taking its options from an f.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.plus.internal.PlusCommonExtras;

final class e implements com.google.android.gms.common.api.c
{
    @Override
    public final com.google.android.gms.common.api.b a(final Context context, final Looper looper, final ClientSettings clientSettings, final Object o, final com.google.android.gms.common.api.g connectionCallbacks, final com.google.android.gms.common.api.h failedListener) {
        f options = (f)o;
        // A null options object is replaced by a fresh f, whose empty set gives an empty string
        // array.
        if (options == null) {
            options = new f((byte)0);
        }
        // Both package-name arguments are the calling app's own package, and the fourth array is
        // always empty.
        return new com.google.android.gms.plus.internal.g(context, looper, connectionCallbacks, failedListener, new com.google.android.gms.plus.internal.h(clientSettings.a(), clientSettings.c(), options.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()));
    }
}
