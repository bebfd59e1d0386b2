/*
 * Holds the upload settings a host app supplies: a log switch, the endpoint URL, the base JSON
 * body, the headers, and a parser from T to ParseResult.
 */
package com.taldator.loglib.lib_interface;

import com.taldator.loglib.ParseResult;

import java.util.Map;

import org.json.JSONObject;

public interface DynamicParameterPropertiesCallBack<T> {
    boolean isShowLog();
    String getHostUrl();

    JSONObject getParams();
    ParseResult parseResp(T r);

    Map<String, String> getHeaders();
}
