/*
 * Immutable label-and-flag pair, set once by the constructor and read back through two accessors.
 */
package com.google.android.gms.a.a;

public final class b {
    private final String a;
    private final boolean b;
    
    public b(final String label, final boolean enabled) {
        this.a = label;
        this.b = enabled;
    }
    
    public final String a() {
        return this.a;
    }
    
    public final boolean b() {
        return this.b;
    }
    
    @Override
    public final String toString() {
        // Label and flag are joined with no separator, so ("x", true) gives "{x}true" and a null
        // label gives "{null}true".
        return "{" + this.a + "}" + this.b;
    }
}
