/*
 * Options holder whose string is always null and whose set starts empty; e turns the set into an
 * array.
 */
package com.google.android.gms.plus;

import java.util.HashSet;
import java.util.Set;

public final class f
{
    final String a;
    final Set<String> b;
    
    private f() {
        this.a = null;
        this.b = new HashSet<String>();
    }
    
    f(final byte marker) {
        this();
    }
}
