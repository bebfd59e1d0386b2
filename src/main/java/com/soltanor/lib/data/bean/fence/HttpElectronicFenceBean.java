/*
 * Holds the rail reply, whose resultData wraps the list of fences.
 */
package com.soltanor.lib.data.bean.fence;

import com.soltanor.lib.data.http.base.BaseResp;

import java.util.List;

/**
 * Reply of rail: resultData.fenceList holds the fences.
 */
public class HttpElectronicFenceBean extends BaseResp {

    /**
     * Null when the reply carries no resultData, so callers check it before reading fenceList.
     */
    private ResultData resultData;

    public ResultData getResultData() {
        return resultData;
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    public static class ResultData {
        /**
         * Public and with accessors; either route reads the same list, which may be null when the
         * server sends none.
         */
        public List<FenceListBean> fenceList;

        public List<FenceListBean> getFenceList() {
            return fenceList;
        }

        public void setFenceList(List<FenceListBean> fenceList) {
            this.fenceList = fenceList;
        }
    }
}
