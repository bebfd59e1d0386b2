package com.taldator.loglib;

/**
 * What DynamicParameterPropertiesCallBack.parseResp makes of a reply: whether it succeeded and
 * its message.
 */
public class ParseResult {
    private boolean success;
    private String msg;

    public ParseResult(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
