/*
 * Interface taking the API client; GooglePlusLogin calls a() on sign-out and stores b() as
 * "email".
 */
package com.google.android.gms.plus;

public interface a_2
{
    void a(com.google.android.gms.common.api.e p0);
    
    String b(com.google.android.gms.common.api.e p0);
}
