// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
package com.google.android.gms.common.internal;

public final class ClientSettings {
    private final String accountName;
    private final String[] scopes;

    public ClientSettings(String accountName, String[] scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }

    public final String a() {
        return accountName;
    }

    public final String[] c() {
        return scopes;
    }
}
