/*
 * Response holding a message, a status code and a list of trucks that a multi-type list adapter
 * can display.
 */
package com.soltanor.lib.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltanor.lib.data.http.base.BaseResp;

import java.util.List;

/**
 * 车辆实体
 */

public class TruckBean extends BaseResp {

    public String msg;
    public int requestStatus;
    public List<TruckItem> resultData;

    /**
     * getItemType returns itemType, which starts at 0, so every item shares one view type unless a
     * caller changes it.
     */
    public static class TruckItem implements MultiItemEntity {
        public int itemType = 0;
        /**
         * A String, kept apart from the boolean truckIsChecked; nothing here keeps the two in
         * step.
         */
        public String checked;
        public String createTime;
        public String mobile;
        public Long ptId;
        public String truckNo;
        public boolean truckIsChecked;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
