// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// The plus client's session: account, scopes, actions, features and packages.
package com.google.android.gms.plus.internal;

public final class h {
    final String accountName;
    final String[] scopes;

    public h(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures, String packageName, String applicationPackage, PlusCommonExtras extras) {
        this.accountName = accountName;
        this.scopes = scopes;
    }
}
