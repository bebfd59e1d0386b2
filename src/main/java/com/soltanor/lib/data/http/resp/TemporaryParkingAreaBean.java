/*
 * Models the parking-area list reply: each entry pairs a name with pixels, a list of coordinate
 * lists, each made of Double values.
 */
package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

import java.util.List;

/**
 * Reply of getStopRegionList: the temporary parking areas, each a named pixel polygon.
 */
public class TemporaryParkingAreaBean extends BaseResp {

    /**
     * Stays null unless the reply fills it.
     */
    private List<ParkingAreaBean> resultData;

    public List<ParkingAreaBean> getResultData() {
        return resultData;
    }

    public static class ParkingAreaBean {
        private String name;
        private List<List<Double>> pixels;

        public String getName() {
            return name;
        }

        public List<List<Double>> getPixels() {
            return pixels;
        }
    }
}
