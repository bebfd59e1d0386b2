/*
 * Holds the envelope fields shared by HTTP responses: a result code, a result timestamp, a
 * message, and the request URL and parameters. Each field has a plain getter and setter, and
 * subclasses add their own typed resultData field next to these.
 */
package com.soltanor.lib.data.http.base;

public class BaseResp {

    private String resultCode;
    /**
     * Primitive long, so it stays 0 unless a value is set.
     */
    private long resultTimestamp;
    private String resultMsg;
    private String requestUrl;
    private String requestParams;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public long getResultTimestamp() {
        return resultTimestamp;
    }

    public void setResultTimestamp(long resultTimestamp) {
        this.resultTimestamp = resultTimestamp;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Prints only the result code, timestamp and message; requestUrl and requestParams are left
     * out. GetTaskResp overrides this with its own form.
     */
    @Override
    public String toString() {
        return "BaseResp{" +
                "resultCode='" + resultCode + '\'' +
                ", resultTimestamp=" + resultTimestamp +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
