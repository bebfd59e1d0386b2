/*
 * Keeps one shared instance that caches traffic control beans in a hash map, keyed by each bean's
 * center coordinate string. The private helpers read, add and remove entries; an empty key reads
 * as null and a null bean is never stored.
 */
package com.soltanor.lib.task.model.trafficControl;

import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.bean.fence.TrafficControlBean;
import com.soltanor.lib.data.bean.map.MapTrafficLightBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficControlModel {
    private static final String TAG = "TrafficControlModel";
    /**
     * Starts at -1; no method in this class changes it.
     */
    private int lastTrafficLight = -1;
    /**
     * A second bean with the same center coordinate replaces the first one in the map.
     */
    private Map<String, TrafficControlBean> lightMap;
    private List<MapTrafficLightBean> mapTrafficLightBeans;

    private TrafficControlModel() {
        lightMap = new HashMap<>();
    }

    public static TrafficControlModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 从缓存中获取交通灯
     */
    private TrafficControlBean getLightFromMap(String centerLatLng) {
        // An empty key returns null without a map lookup.
        if (!StringUtils.isEmpty(centerLatLng)) {
            return lightMap.get(centerLatLng);
        }
        return null;
    }


    /**
     * 将交通灯存入缓存中
     */
    private void insertLightMap(TrafficControlBean trafficBean) {
        if (trafficBean != null) {
            lightMap.put(trafficBean.getTrafficCenterCoordinate(), trafficBean);
        }
    }

    /**
     * 从缓存中删除交通灯
     */
    private void removeLightMap(String centerLatLng) {
        lightMap.remove(centerLatLng);
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is built lazily, once,
     * with class loading making it thread-safe.
     */
    private static class SingletonHolder {
        private static final TrafficControlModel INSTANCE = new TrafficControlModel();
    }

}
