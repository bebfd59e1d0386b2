/*
 * Integer codes for route point kinds. planRoadPath passes two of them to TaskUtils as the last
 * and next point types, and its shorter overload uses START and END.
 */
package com.soltanor.lib.task.model.task;

public class RoadPointType {
    public static final int UNDEFINED = -1;
    public static final int DEFAULT = 0;//默认
    public static final int START = 1;//起点
    public static final int END = 2;//终点
    public static final int CENTER = 3;
    public static final int MUST = 4;//必经点
    public static final int LOCK_STATION = 5;//中转站
    public static final int LEAD_BRIDGE = 6;//码头
    public static final int RTG_PLACE = 7;//场区
}
