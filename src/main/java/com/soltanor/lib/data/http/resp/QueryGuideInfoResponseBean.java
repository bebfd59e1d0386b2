/*
 * Response wrapper that pairs BaseResp's envelope fields with one QueryGuideInfoResponseDataBean
 * as resultData, which stays null until set.
 */
package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

public class QueryGuideInfoResponseBean extends BaseResp {
    private QueryGuideInfoResponseDataBean resultData;

    public QueryGuideInfoResponseDataBean getResultData() {
        return resultData;
    }

    public void setResultData(QueryGuideInfoResponseDataBean resultData) {
        this.resultData = resultData;
    }
}
