/*
 * Maps network failures (unknown host, socket or general timeout, failed connection) to one
 * user-facing retry message.
 */
package com.soltanor.lib.base.utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * @description: 异常转换类
 */
public class ThrowableUtils {

    public static String transThrowable2ErrorText(Throwable throwable){
        if(throwable instanceof UnknownHostException
            || throwable instanceof SocketTimeoutException
            || throwable instanceof TimeoutException
            || throwable instanceof ConnectException
        ){
            return "系统暂时无法连接，请稍后重试";
        }

        // Any other throwable yields null, and so does a null argument, because instanceof is
        // false for null; callers must supply other text themselves.
        return null;
    }

}
