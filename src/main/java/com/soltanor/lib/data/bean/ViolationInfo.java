/*
 * Response wrapper whose result data is one ViolationBean; null until set.
 */
package com.soltanor.lib.data.bean;

import com.soltanor.lib.data.http.base.BaseResp;

public class ViolationInfo extends BaseResp {

    private ViolationBean resultData;

    public com.soltanor.lib.data.bean.ViolationBean getResultData() {
        return resultData;
    }

    public void setResultData(com.soltanor.lib.data.bean.ViolationBean resultData) {
        this.resultData = resultData;
    }
}
