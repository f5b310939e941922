/*
 * Interface reached through a_2.h(); GooglePlusLogin stores its e() under "avatar".
 */
package com.google.android.gms.plus.a.b;

public interface f extends com.google.android.gms.common.data.d<f>
{
    String e();
}
