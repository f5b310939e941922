// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
package com.facebook;

/**
 * Only GET here; the real enum also has POST and DELETE.
 */
public enum HttpMethod {
    GET
}
