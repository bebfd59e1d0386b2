/*
 * Carries the route-progress subset of MapCarLocationBean's fields under the same names and types
 * (road name, device requirement, predicted time, remaining distance, refresh flag, next road),
 * plus a showWaitTime flag that bean lacks.
 */
package com.soltanor.lib.data.bean.map;

public class MapPanelInfo {

    private String roadName;
    private long deviceRequire;
    private long predictTime;
    private double remainDistance;
    private boolean refreshPath;
    private boolean showWaitTime;

    /**
     * Reuses MapCarLocationBean.NextRoad, so getMeters gives "--" for 0 here too. The setter keeps
     * the reference, so a NextRoad shared with a MapCarLocationBean changes for both when either
     * side calls its setters.
     */
    private MapCarLocationBean.NextRoad nextRoad;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }
    public long getDeviceRequire(){
        return deviceRequire;
    }

    public void setDeviceRequire(long deviceRequire){
        this.deviceRequire = deviceRequire;
    }

    public long getPredictTime(){
        return predictTime;
    }

    public void setPredictTime(long predictTime){
        this.predictTime = predictTime;
    }

    public double getRemainDistance(){
        return remainDistance;
    }

    public void setRemainDistance(double remainDistance){
        this.remainDistance = remainDistance;
    }

    public boolean getRefreshPath(){
        return refreshPath;
    }

    public void setRefreshPath(boolean refreshPath){
        this.refreshPath = refreshPath;
    }

    public MapCarLocationBean.NextRoad getNextRoad() {
        return nextRoad;
    }

    public void setNextRoad(MapCarLocationBean.NextRoad nextRoad) {
        this.nextRoad = nextRoad;
    }

    public boolean isShowWaitTime() {
        return showWaitTime;
    }

    public void setShowWaitTime(boolean showWaitTime) {
        this.showWaitTime = showWaitTime;
    }
}
