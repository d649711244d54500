// Stand-in for LatLonPoint of the AMap search SDK (com.amap.api.services), whose jar only talks to AMap's servers.
package com.amap.api.services.core;

/** A point given by latitude and longitude in degrees. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
