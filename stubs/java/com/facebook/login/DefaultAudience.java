// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
package com.facebook.login;

/**
 * Only EVERYONE here; the real enum also has NONE, ONLY_ME and FRIENDS.
 */
public enum DefaultAudience {
    EVERYONE
}
