// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// The plus API (built on plus.e), its scope, the people API and the account API, over the account
// of the connected client.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.e;

import org.json.JSONObject;

public final class d {
    public static final com.google.android.gms.common.api.a_2<Api.ApiOptions.NotRequiredOptions> c = new com.google.android.gms.common.api.a_2<Api.ApiOptions.NotRequiredOptions>(new com.google.android.gms.plus.e());
    public static final String d = "https://www.googleapis.com/auth/plus.login";

    public static final c g = new c() {
        @Override
        public com.google.android.gms.plus.a.b.a_2 a(e client) {
            final JSONObject account = connectedAccount(client);
            return new com.google.android.gms.plus.a.b.a_2() {
                public String e() {
                    return account.optString("displayName");
                }

                public int f() {
                    return account.optInt("gender");
                }

                public String g() {
                    return account.optString("id");
                }

                public com.google.android.gms.plus.a.b.f h() {
                    return new com.google.android.gms.plus.a.b.f() {
                        public String e() {
                            return account.optString("image");
                        }
                    };
                }
            };
        }
    };

    public static final a_2 h = new a_2() {
        @Override
        public void a(e client) {
            connectedAccount(client);
            com.google.android.gms.plus.internal.g.account = null;
        }

        @Override
        public String b(e client) {
            return connectedAccount(client).optString("email");
        }
    };

    private static JSONObject connectedAccount(e client) {
        if (!client.c()) {
            throw new IllegalStateException("not connected");
        }
        return com.google.android.gms.plus.internal.g.account;
    }
}
