// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// Here only so that maps/model/a/c.java compiles: the tile provider interface.
package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface a_2 extends IInterface {
    Tile a(int x, int y, int zoom) throws RemoteException;
}
