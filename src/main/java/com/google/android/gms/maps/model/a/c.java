/*
 * Client-side Binder proxy that asks a remote object for the tile at x, y and zoom. Each call
 * borrows two parcels, writes the interface token and three ints, blocks on transact, and rethrows
 * any remote exception before it reads the result.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.q;

final class c implements a_2
{
    private IBinder a;
    
    c(final IBinder remote) {
        this.a = remote;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.a;
    }
    
    @Override
    public final Tile a(final int x, final int y, final int zoom) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        Tile tile = null;
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            data.writeInt(x);
            data.writeInt(y);
            data.writeInt(zoom);
            this.a.transact(1, data, reply, 0);
            reply.readException();
            // A zero flag int in the reply means there is no tile, so the method returns null.
            if (reply.readInt() != 0) {
                tile = q.a(reply);
            }
            return tile;
        }
        finally {
            // Recycling in finally returns both parcels even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }
}
