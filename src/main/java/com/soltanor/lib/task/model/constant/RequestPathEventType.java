/*
 * Names three request lifecycle stages and converts the integer codes 0, 1 and 2 back to them.
 */
package com.soltanor.lib.task.model.constant;

/**
 * 请求节点的枚举类
 */
public enum RequestPathEventType {
    // 请求开始
    START,
    // 请求成功，并处理结束
    SUCCESS,
    // 请求错误
    ERROR;

    public static RequestPathEventType fromInteger(int integer) {
        switch (integer) {
            case 0:
                return START;
            case 1:
                return SUCCESS;
            case 2:
                return ERROR;
        }
        // Any other code yields null.
        return null;
    }
}
