/*
 * Interface mapping an API client to a com.google.android.gms.plus.a.b.a_2 instance.
 */
package com.google.android.gms.plus;

public interface c
{
    com.google.android.gms.plus.a.b.a_2 a(com.google.android.gms.common.api.e p0);
}
