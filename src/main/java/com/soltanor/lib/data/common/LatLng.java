/*
 * Holds a GPS coordinate in degrees, with an optional altitude.
 */
package com.soltanor.lib.data.common;

import java.io.Serializable;

/**
 * A GPS position, latitude first.
 */
public class LatLng implements Serializable {

    private double latitude;
    private double longitude;
    private double altitude;

    /**
     * The two-argument form leaves altitude at 0.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * "longitude,latitude", the order GPSUtils.parseLatLng reads and the server's coordinates use.
     */
    @Override
    public String toString() {
        // Longitude first: new LatLng(22.5, 113.9) prints "113.9,22.5".
        return longitude + "," + latitude;
    }
}
