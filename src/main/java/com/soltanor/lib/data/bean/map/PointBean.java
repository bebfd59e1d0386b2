/*
 * Holds a pixel-map coordinate as two doubles, filled either by the two-argument constructor or
 * left at 0,0 by the empty one.
 */
package com.soltanor.lib.data.bean.map;

import java.io.Serializable;

/**
 * A point on the pixel map.
 */
public class PointBean implements Serializable {

    private double x;
    private double y;

    /**
     * Leaves x and y at 0.
     */
    public PointBean() {
    }

    public PointBean(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
