// Stand-in for Google Play services (a sign-in service: not rebuilt), under the names the app uses.
// Here only so that maps/model/a/c.java compiles.
package com.google.android.gms.maps.model;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
