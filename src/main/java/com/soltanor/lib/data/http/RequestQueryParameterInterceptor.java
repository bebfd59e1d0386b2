/*
 * Supplies the logging step for HeaderInterceptor. For each response it builds a text entry with
 * the URL, the request body and the response body, and sends it through HttpManager.uploadLog
 * unless the call is filtered out. Heartbeat and log-upload calls and the token request are
 * skipped. Location reports depend on app config and a two-second throttle.
 */
package com.soltanor.lib.data.http;

import com.soltanor.lib.data.common.AppConfigUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class RequestQueryParameterInterceptor extends HeaderInterceptor {

    /**
     * Compared exactly with the last URL segment; locationReport is handled separately in
     * isUrlIgnore.
     */
    private static final List<String> ignoreInterface = new ArrayList<>();
    /**
     * Time of the last location report let through by the throttle; held per interceptor instance.
     */
    private long lastLocationLogTime = 0;

    static {
        ignoreInterface.add("locationReport");
        ignoreInterface.add("iecsHeartbeat");
        // the log upload itself is not logged again, or every upload would queue a new log
        ignoreInterface.add("insertIecsAppLog");
    }

    @Override
    void upLoadingHttpLog(Request request, String url, Response response) {
        StringBuilder builder = new StringBuilder();

        boolean isIgnore = isUrlIgnore(url);
        // Even with location logging turned off, one report gets through once more than 2000 ms
        // have passed. e.g. last logged at 10000 ms: a call at 11500 is skipped, and one at 12500
        // is logged.
        if (url.contains("locationReport") && System.currentTimeMillis() - lastLocationLogTime > 1000 * 2) {
            lastLocationLogTime = System.currentTimeMillis();
            isIgnore = false;
        }
        // the login request carries credentials in its query and a token in its response
        if (url.contains("oauth/token")) {
            isIgnore = true;
        }

        // The body is written into a separate buffer, so the outgoing body is untouched; an empty
        // body is logged as 无.
        if (!isIgnore && request.body() != null) {
            builder.append("【请求】\n");
            builder.append(url);
            try {
                RequestBody requestBody = request.body();
                Buffer requestBuffer = new Buffer();
                requestBody.writeTo(requestBuffer);
                if (requestBuffer.size() > 0) {
                    String requestStr = requestBuffer.readString(StandardCharsets.UTF_8);
                    builder.append("\n【参数】\n");
                    builder.append(requestStr);
                } else {
                    builder.append("\n【参数】\n");
                    builder.append("无");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isIgnore && response.body() != null) {
            try{
                BufferedSource source = response.body().source();
                // Reading a clone of the buffered body leaves the source unread, so the caller can
                // still consume the response.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                if (buffer != null) {
                    String responseStr = buffer.clone().readString(StandardCharsets.UTF_8);
                    builder.append("\n【响应】\n");
                    builder.append(responseStr);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (!isIgnore) {
            HttpManager.uploadLog(builder.toString());
        }
    }

    private static boolean isUrlIgnore(String url) {
        if (url == null) {
            return false;
        }

        // e.g. .../iecsApp/iecsHeartbeat gives the segment iecsHeartbeat; any query string stays
        // attached to that segment.
        String[] urlArray = url.split("/");

        if (urlArray == null || urlArray.length <= 0) {
            return false;
        }

        String path = urlArray[urlArray.length - 1];

        if (path.contains("locationReport")) {
            // Location reports are ignored unless the current truck is configured to upload logs.
            return !AppConfigUtils.getInstance().currentTruckIsUploadLog();
        }
        return ignoreInterface.contains(path);
    }
}
