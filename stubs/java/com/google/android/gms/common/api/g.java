// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// Connection callbacks: connected, suspended.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface g {
    void a(Bundle connectionHint);

    void a(int cause);
}
