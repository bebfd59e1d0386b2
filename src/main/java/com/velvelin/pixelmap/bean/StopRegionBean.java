/*
 * A named region given as an ordered list of android.graphics.Point. The list is stored by
 * reference, so a caller that changes it also changes the region.
 */
package com.velvelin.pixelmap.bean;

import android.graphics.Point;

import java.util.List;

public class StopRegionBean {
    private String name;
    private List<Point> pointList;

    public StopRegionBean(String name, List<Point> pointList) {
        this.name = name;
        this.pointList = pointList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
    }
}
