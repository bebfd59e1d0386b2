/*
 * Response that adds one boolean judgeFlag to the common response fields; it reads false until
 * set.
 */
package com.soltanor.lib.data.bean;

import com.soltanor.lib.data.http.base.BaseResp;

public class RtgTaskStatusBean extends BaseResp {

    private boolean judgeFlag;

    public boolean isJudgeFlag() {
        return judgeFlag;
    }

    public void setJudgeFlag(boolean judgeFlag) {
        this.judgeFlag = judgeFlag;
    }
}
