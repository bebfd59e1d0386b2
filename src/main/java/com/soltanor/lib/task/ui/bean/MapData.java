/*
 * Forwards map updates to LiveDataBus channels through one lazily created shared instance.
 * Nearby-vehicle lists are wrapped in a NearCarsBean, and fence data is posted unchanged. Both
 * clearPath variants post a mode string on the same "clear_map_box" channel, the no-argument one
 * sending "ALL".
 */
package com.soltanor.lib.task.ui.bean;

import androidx.databinding.BaseObservable;

import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.bean.fence.ElectronicFenceBean;
import com.soltanor.lib.data.bean.fence.VehicleRealTimeCalculateBean;

import java.util.List;

/**
 * @Description: 地图数据
 */
public class MapData extends BaseObservable {
    private String TAG = "MapData";
    private MapData() {
    }

    public static class SingletonHolder {
        /**
         * Created on the first getInstance call, when the holder class is initialized.
         */
        private static final MapData INSTANCE = new MapData();
    }

    public static MapData getInstance() {
        return SingletonHolder.INSTANCE;
    }
    /**
     * 处理附近车辆位置数据
     *
     * @param nears 附近车辆列表
     */
    public void handleNearbyCar(List<VehicleRealTimeCalculateBean.aroundVehicleBean> nears) {
        NearCarsBean nearCarsBean = new NearCarsBean();
        // The list is wrapped even when it is null or empty, so observers always receive a bean
        // and must check its list.
        nearCarsBean.setNearCars(nears);
        LiveDataBus.get().getChannel("map_other_car_location", NearCarsBean.class).postValue(nearCarsBean);
    }

    /**
     * 处理电子围栏信息
     *
     * @param fenceData fenceData
     */
    public void electronicFence(ElectronicFenceBean fenceData) {
        if (fenceData != null) {
            LiveDataBus.get().getChannel("map_electronic_fence", ElectronicFenceBean.class).postValue(fenceData);
        }
    }

    /**
     * 清除地图上标记
     */
    public void clearPath() {
        LiveDataBus.get().getChannel("clear_map_box", String.class).postValue("ALL");
    }

    /**
     * 清除地图上标记
     */
    public void clearPath(String deleteMode) {
        LiveDataBus.get().getChannel("clear_map_box", String.class).postValue(deleteMode);
    }
}
