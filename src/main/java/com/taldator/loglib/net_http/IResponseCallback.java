/*
 * Receives either the response text with its log entry, or a failure message.
 */
package com.taldator.loglib.net_http;

import com.taldator.loglib.db.entity.LogEntity;

public interface IResponseCallback {
    void onResponse(String result, LogEntity logEntity);
    void onFail(String e);
}
