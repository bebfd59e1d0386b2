package com.soltanor.lib.data.http.resp;

import com.soltanor.lib.data.http.base.BaseResp;

/**
 * Reply of statementInfo: the statement text.
 */
public class StatementInfo extends BaseResp {

    private String resultData;

    public String getResultData() {
        return resultData;
    }
}
