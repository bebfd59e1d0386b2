package com.taldator.loglib.bean;

/**
 * Reply of the log upload: resultCode "200" means the log was taken.
 */
public class BaseResp {
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
