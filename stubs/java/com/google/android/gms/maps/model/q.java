// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// Here only so that maps/model/a/c.java compiles: reads a Tile from a parcel.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class q {
    public static Tile a(Parcel parcel) {
        return new Tile(parcel.readInt(), parcel.readInt(), parcel.createByteArray());
    }
}
