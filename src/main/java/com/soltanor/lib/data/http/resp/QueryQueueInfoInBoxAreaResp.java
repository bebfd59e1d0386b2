package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

/**
 * Reply of queryQueueInfoInBoxArea: the truck's place in the box area's queue and the wait.
 */
public class QueryQueueInfoInBoxAreaResp extends BaseResp {

    private ResultData resultData;

    public ResultData getResultData() {
        return resultData;
    }

    public static class ResultData {
        private int sequence;
        private int waitTime;

        public int getSequence() {
            return sequence;
        }

        public int getWaitTime() {
            return waitTime;
        }
    }
}
