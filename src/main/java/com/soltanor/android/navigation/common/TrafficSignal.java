package com.soltanor.android.navigation.common;

public class TrafficSignal {
    /**
     * showTrafficLight hides the view for -1, like any value other than YELLOW and RED.
     */
    public static final int NONE = -1;
    /**
     * 黄灯
     */
    public static final int YELLOW = 0;

    /**
     * 红灯
     */
    public static final int RED = 1;
}
