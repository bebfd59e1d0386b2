/*
 * Holds a list of obstacle entries using the obstacleBean type nested in
 * VehicleRealTimeCalculateBean; the list is stored and returned as given.
 */
package com.soltanor.lib.data.bean.fence;

import java.util.List;

public class ObstacleBean {
    private List<VehicleRealTimeCalculateBean.obstacleBean> obstacleBeanList;

    public List<VehicleRealTimeCalculateBean.obstacleBean> getObstacleBeanList() {
        return obstacleBeanList;
    }

    public void setObstacleBeanList(List<VehicleRealTimeCalculateBean.obstacleBean> obstacleBeanList) {
        this.obstacleBeanList = obstacleBeanList;
    }
}
