/*
 * Interface whose four accessors GooglePlusLogin reads to fill its profile JSON.
 */
package com.google.android.gms.plus.a.b;

public interface a_2 extends com.google.android.gms.common.data.d<a_2>
{
    String e();
    
    int f();
    
    String g();
    
    f h();
}
