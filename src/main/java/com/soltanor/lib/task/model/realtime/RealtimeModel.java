/*
 * Turns a JSON string of real-time vehicle calculations into a VehicleRealTimeCalculateBean with
 * Gson and hands each part to its consumer. Fence distances and obstacles are wrapped in beans and
 * posted on named LiveDataBus channels, and nearby vehicles go to the MapData singleton. A parse
 * failure is written to the log file, and nothing is dispatched.
 */
package com.soltanor.lib.task.model.realtime;

import com.google.gson.Gson;
import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.bean.fence.FenceListDistanceBean;
import com.soltanor.lib.data.bean.fence.ObstacleBean;
import com.soltanor.lib.data.bean.fence.TrafficControlBean;
import com.soltanor.lib.data.bean.fence.VehicleRealTimeCalculateBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.ui.bean.MapData;

import java.util.List;

public class RealtimeModel {

    private static final String TAG = "RealtimeModel";

    /**
     * Returns the one shared instance, created by the holder class on first call, so the JVM's
     * class initialisation makes it lazy and thread-safe without locking.
     */
    public static RealtimeModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RealtimeModel() {
    }

    public void onReceiveRealtimeData(String realtime) {
        VehicleRealTimeCalculateBean calculateBean = null;
        try {
            calculateBean = new Gson().fromJson(realtime, VehicleRealTimeCalculateBean.class);
        } catch (Exception e) {
            FileUtils.writeLog("解析实时计算出错：" + e);
            e.printStackTrace();
        }
        // The bean stays null when parsing threw, which skips every dispatch for that message.
        if (calculateBean != null) {
            fenceDistanceList(calculateBean.getFenceDistanceBeans());
            obstacleList(calculateBean.getObstacleList());
            aroundVehicleList(calculateBean.getAroundVehicleList());
            trafficList(calculateBean.getTrafficList());
        }
    }

    private void fenceDistanceList(List<FenceListDistanceBean.fenceDistanceBean> fenceDistanceBeanList) {
        // A null or empty fence list posts nothing, so observers keep the last value posted.
        if (null != fenceDistanceBeanList && fenceDistanceBeanList.size() > 0) {
            FenceListDistanceBean fenceListDistanceBean = new FenceListDistanceBean();
            fenceListDistanceBean.setFenceBean(fenceDistanceBeanList);
            LiveDataBus.get().getChannel("map_electronic_fence_distance", FenceListDistanceBean.class).postValue(fenceListDistanceBean);
        }
    }

    private void obstacleList(List<VehicleRealTimeCalculateBean.obstacleBean> obstacleBeanList) {
        // Obstacles are posted even when the list is empty, so observers can clear old obstacles;
        // only null is skipped.
        if (null != obstacleBeanList) {
            ObstacleBean obstacleBean = new ObstacleBean();
            obstacleBean.setObstacleBeanList(obstacleBeanList);
            LiveDataBus.get().getChannel("map_obstacle_distance", ObstacleBean.class).postValue(obstacleBean);
        }
    }

    private void aroundVehicleList(List<VehicleRealTimeCalculateBean.aroundVehicleBean> aroundVehicleBeanList) {
        // Nearby vehicles are forwarded only when at least one is present.
        if (null != aroundVehicleBeanList && aroundVehicleBeanList.size() > 0) {
            MapData.getInstance().handleNearbyCar(aroundVehicleBeanList);
        }
        AppCache.isUseSimulatorLocation();
    }

    private void trafficList(List<TrafficControlBean> trafficControlBean) {
    }

    private static class SingletonHolder {
        private static final RealtimeModel INSTANCE = new RealtimeModel();
    }

}
