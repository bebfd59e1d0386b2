/*
 * Wrapper for a list of fence distance entries, each pairing a fence code with a distance, both
 * kept as text.
 */
package com.soltanor.lib.data.bean.fence;

import java.util.List;

public class FenceListDistanceBean {
    public List<fenceDistanceBean> fenceBean;

    public List<fenceDistanceBean> getFenceBean() {
        return fenceBean;
    }

    public void setFenceBean(List<fenceDistanceBean> fenceBean) {
        this.fenceBean = fenceBean;
    }

    /**
     * An inner class, not static, so creating an entry needs an enclosing FenceListDistanceBean
     * instance; VehicleRealTimeCalculateBean also lists entries of this type.
     */
    public class fenceDistanceBean
    {
        //电子围栏
        private String fenceCode;
        //围栏距离
        private String distance;

        public String getFenceCode() {
            return fenceCode;
        }

        public void setFenceCode(String fenceCode) {
            this.fenceCode = fenceCode;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
