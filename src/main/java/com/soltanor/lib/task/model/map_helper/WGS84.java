/*
 * Holds the WGS84 ellipsoid's equatorial and polar radii in metres.
 */
package com.soltanor.lib.task.model.map_helper;

public class WGS84 {
    /**
     * 长半径（赤道半径），单位米
     */
    public static final double RADIUS_LONG = 6378137;

    /**
     * 短半径（极半径），单位米
     */
    public static final double RADIUS_SHORT = 6356752.314245;

}
