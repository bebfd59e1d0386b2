/*
 * Adds request context to JSON responses. It captures the request body as text (无 when empty),
 * proceeds, and reads the whole response body. If the body parses as a JSON object, it adds
 * requestUrl and requestParams fields; it then returns a new response with the resulting bytes and
 * the original content type. Bodies that are not JSON pass through as their original bytes.
 */
package com.soltanor.lib.data.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

/**
 * 处理Response的拦截器
 */
public class ResponseInterceptor implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        String requestUrl = request.url().toString();

        StringBuilder requestParams = new StringBuilder();
        try {
            RequestBody requestBody = request.body();
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            if(requestBuffer.size() > 0){
                String requestStr = requestBuffer.readString(StandardCharsets.UTF_8);
                requestParams.append(requestStr);
            } else {
                requestParams.append("无");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Response response = chain.proceed(request);
        // bytes() consumes the body, so a fresh ResponseBody is built below; otherwise the caller
        // would find it already read.
        byte[] responseBody = response.body().bytes();
        try {
            String responseStr = new String(responseBody);
            JSONObject jsonObject = new JSONObject(responseStr);
            jsonObject.put("requestUrl", requestUrl);
            jsonObject.put("requestParams", requestParams.toString());
            // e.g. {"code":200} gains requestUrl and requestParams fields; existing fields with
            // those names are replaced.
            responseBody = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaType contentType = response.body().contentType();
        return response.newBuilder()
                .body(ResponseBody.create(contentType, responseBody))
                .build();
    }
}
