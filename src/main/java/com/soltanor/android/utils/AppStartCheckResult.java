package com.soltanor.android.utils;

/**
 * 启动检查结果：errCode 为 AppStartCheckUtils 的 ERR_* 之一，msg 为说明
 */
public class AppStartCheckResult {

    public final int errCode;
    public final String msg;

    public AppStartCheckResult(int errCode, String msg) {
        this.errCode = errCode;
        this.msg = msg;
    }
}
