/*
 * Carries a response whose resultData has no fixed type and is held as a plain Object, next to the
 * usual code, timestamp and message. It is Serializable, so it can be written out as a whole, and
 * its string constants are key names other code can refer to.
 */
package com.soltanor.lib.data.http.base;

import java.io.Serializable;

public class DataDict implements Serializable {
    /**
     * The value of each of these constants is the same text as its own name.
     */
    public static final String DATA_DICT = "DATA_DICT";

    public static final String otk_ios_qt_min_version = "otk_ios_qt_min_version";
    public static final String upload_location_logs = "upload_location_logs";

    private Object resultData;
    private String resultCode;
    /**
     * Boxed Long, unlike BaseResp's primitive long, so it is null until set rather than 0.
     */
    private Long resultTimestamp;
    private String resultMsg;

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public Long getResultTimestamp() {
        return resultTimestamp;
    }

    public void setResultTimestamp(Long resultTimestamp) {
        this.resultTimestamp = resultTimestamp;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
