package com.soltanor.lib.data.bean;

import com.soltanor.lib.data.http.base.BaseResp;

/**
 * Reply of getAppConfig. resultData is the config as JSON text ({menu:{...}, common:{const:{...},
 * text:{...}}}); AppConfigUtils parses it on each read.
 */
public class AppConfigBean extends BaseResp {

    private String resultData;

    public AppConfigBean() {
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
