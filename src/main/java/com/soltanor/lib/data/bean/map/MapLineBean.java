package com.soltanor.lib.data.bean.map;

import java.io.Serializable;

/**
 * One point of a task's route line on the pixel map (MapTaskDataBean line).
 */
public class MapLineBean implements Serializable {

    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
