/*
 * Carries a nearby-vehicle list as one object so it can travel through a typed LiveDataBus
 * channel; the setter keeps the given list reference.
 */
package com.soltanor.lib.task.ui.bean;

import com.soltanor.lib.data.bean.fence.VehicleRealTimeCalculateBean;

import java.util.List;

public class NearCarsBean {
    private List<VehicleRealTimeCalculateBean.aroundVehicleBean> nearCars;

    public List<VehicleRealTimeCalculateBean.aroundVehicleBean> getNearCars() {
        return nearCars;
    }

    public void setNearCars(List<VehicleRealTimeCalculateBean.aroundVehicleBean> nearCars) {
        this.nearCars = nearCars;
    }
}
