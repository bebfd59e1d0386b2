package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

/**
 * Reply of vehicleTaskEndTime: when the task last ended, or no timeStamp if it has not.
 */
public class TaskLastEndTimeResp extends BaseResp {

    private ResultData resultData;

    public ResultData getResultData() {
        return resultData;
    }

    public static class ResultData {
        private Long timeStamp;

        public Long getTimeStamp() {
            return timeStamp;
        }
    }
}
