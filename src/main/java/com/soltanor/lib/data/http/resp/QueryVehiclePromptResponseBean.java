/*
 * Response wrapper that pairs BaseResp's code, timestamp and message with one
 * QueryVehiclePromptResponseDataBean as resultData, which stays null until set.
 */
package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

public class QueryVehiclePromptResponseBean extends BaseResp {
    private QueryVehiclePromptResponseDataBean resultData;

    public QueryVehiclePromptResponseDataBean getResultData() {
        return resultData;
    }

    public void setResultData(QueryVehiclePromptResponseDataBean resultData) {
        this.resultData = resultData;
    }
}
