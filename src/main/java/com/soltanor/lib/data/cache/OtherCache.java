/*
 * Singleton, built through HolderClass and backed by a BaseCache named other_cache, that holds a
 * list of parking area entries in memory. getInstance, the getter and the setter are all private,
 * so only code in this class reaches the list.
 */
package com.soltanor.lib.data.cache;

import com.soltanor.lib.data.cache.base.BaseCache;
import com.soltanor.lib.data.http.resp.TemporaryParkingAreaBean;

import java.util.List;

public class OtherCache extends BaseCache {
    private static final String FILE_NAME = "other_cache";

    /**
     * Kept only in this field, not in the cache, so it starts null in every process.
     */
    private List<TemporaryParkingAreaBean.ParkingAreaBean> parkingAreaBeanList = null;

    public OtherCache() {
        super(FILE_NAME);
    }

    private static OtherCache getInstance() {
        return HolderClass.INSTANCE;
    }


    private List<TemporaryParkingAreaBean.ParkingAreaBean> getParkingArea() {
        return parkingAreaBeanList;
    }

    private void setParkingArea(List<TemporaryParkingAreaBean.ParkingAreaBean> parkingAreaBeanList) {
        this.parkingAreaBeanList = parkingAreaBeanList;
    }

    private static final class HolderClass {
        private static final OtherCache INSTANCE = new OtherCache();
    }
}
