/*
 * Holds the map's display mode as a plain int for the fragment's lifetime; getMapMode reads it and
 * setMapModel replaces it.
 */
package com.velvelin.pixelmap.fragment;

import android.app.Application;

import com.soltanor.lib.base.BaseViewModel;

public class PixelMapViewModel extends BaseViewModel {

    //声明地图模式
    //正常响应定位状况
    public static final int MODEL_NORMAL=0;
    //地图滚动
    public static final int MODEL_SCROLL=1;
    /**
     * Starts as MODEL_SCROLL, and setMapModel stores any int without checking it against the two
     * constants.
     */
    private int mapMode = MODEL_SCROLL;

    public PixelMapViewModel(Application application) {
        super(application);
    }

    public int getMapMode() {
        return mapMode;
    }

    public void setMapModel(int model){
        mapMode = model;
    }
}
