/*
 * Pairs a center coordinate with a pause duration. The constructor sets both, and the setters can
 * replace either later.
 */
package com.soltanor.lib.task.model.uwbpath.bean;

import com.soltanor.lib.data.common.LatLng;

public class UwbPointBean {
    /**
     * 中心点
     */
    private LatLng point;
    /**
     * 停顿时间
     */
    private long stopTime;

    /**
     * stopTime is a primitive long here, unlike the nullable Integer stop time in UwbItemBean.
     */
    public UwbPointBean(LatLng point, long stopTime) {
        this.point = point;
        this.stopTime = stopTime;
    }

    public LatLng getPoint() {
        return point;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }
}
