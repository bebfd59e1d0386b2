/*
 * Response whose resultData is a single MapCarLocationBean, carried with the code, timestamp and
 * message inherited from BaseResp.
 */
package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.bean.map.MapCarLocationBean;
import com.soltanor.lib.data.http.base.BaseResp;

public class PixelResp extends BaseResp {
    private MapCarLocationBean resultData;

    public MapCarLocationBean getResultData() {
        return resultData;
    }

    public void setResultData(MapCarLocationBean resultData) {
        this.resultData = resultData;
    }
}
