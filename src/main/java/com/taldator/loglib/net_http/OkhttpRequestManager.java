/*
 * Process-wide singleton that wraps one OkHttpClient and posts log entries as JSON. init stores
 * the application context and builds the client. The client needs that context for its disk cache
 * directory, so init must run before the first post. doPost runs synchronously on the caller's
 * thread and reports success only when the response body parses into a BaseResp whose result code
 * is the string "200". A static Handler, bound to the looper of the thread that loads this class,
 * is kept for posting callback results.
 */
package com.taldator.loglib.net_http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldator.loglib.bean.BaseResp;
import com.taldator.loglib.db.entity.LogEntity;
import com.taldator.loglib.utils.PrintLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class OkhttpRequestManager {


    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Disk cache limit: 10 * 1024 * 1024 bytes = 10 MiB, stored in the external files subdirectory
     * named by CACHE_FILE_NAME.
     */
    private final int CACHE_SIZE = 10 * 1024 * 1024;
    private final String CACHE_FILE_NAME = "JZIT_LOG";

    private Gson gson = new Gson();

    private Context mContext;
    private OkHttpClient client;
    /**
     * Created when the class loads, using the current thread's looper; new Handler() throws if
     * that thread has no looper.
     */
    public static Handler mHandler = new Handler();

    private OkhttpRequestManager() {
    }

    /**
     * Creates a new handler only if the public field was set to null.
     */
    public static Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile OkhttpRequestManager instance = null;

    /**
     * The unsynchronized first test skips locking once the instance exists. The second test inside
     * the lock stops two threads that both saw null from creating two managers.
     */
    public static OkhttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (OkhttpRequestManager.class) {
                if (instance == null) {
                    instance = new OkhttpRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calling init again replaces only the context, because getClient builds a client only when
     * client is null.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        client = getClient();

    }

    /**
     * Builds the client lazily with 10 s connect and write timeouts, a 30 s read timeout and a
     * response cache. mContext must already be set, or building the cache directory throws
     * NullPointerException.
     */
    private OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cache(new Cache(mContext.getExternalFilesDir(CACHE_FILE_NAME), CACHE_SIZE))
                    .build();


        }
        return client;
    }


    /**
     * post 请求
     *
     * @param url         接口地址
     * @param content     body中数据
     * @param headers     请求头
     * @param logEntity 要上传的日志
     * @return 是否上传成功
     */
    public boolean doPost(String url, String content, Map<String, String> headers, LogEntity logEntity) {
        return httpPost(url, content, headers, logEntity);
    }


    /**
     * Blocks until the reply arrives, so callers must be off the main thread, where Android
     * refuses network access. Any IO, parse or body error ends in the catch and returns false,
     * which leaves the entry for the caller to retry.
     */
    private boolean httpPost(String url, String content, Map<String, String> headers, LogEntity logEntity) {
        PrintLog.print_i("开始上传 " + logEntity.getCreateTime() +"  " + logEntity.getContent());
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // The content string is sent as the raw request body with the JSON utf-8 media type.
        requestBuilder.post(RequestBody.create(MEDIA_TYPE_JSON, content));
        Request request = configHeaders(requestBuilder, headers).build();
        try {
            String result = getClient().newCall(request).execute().body().string();
            BaseResp response = gson.fromJson(result, BaseResp.class);
            // Success depends on the parsed resultCode, not the HTTP status. An HTTP 500 whose
            // body says "200" counts as success, while an HTTP 200 with resultCode "401" returns
            // false.
            if (response == null || !"200".equals(response.getResultCode())) {
                PrintLog.print_e("Okhttp 上报失败  " + response.getResultCode() + " " + response.getResultMsg());
                return false;
            }
            PrintLog.print_i("Okhttp 上传成功!!");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            PrintLog.print_e("Okhttp 上报失败  " + e.getMessage());
            return false;
        }

    }


    /**
     * Adds each map pair as a form field; a null map leaves the builder unchanged.
     */
    private FormBody.Builder configPostParam(FormBody.Builder builder, Map<String, String> params) {
        if (params != null) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    /**
     * addHeader appends rather than replaces, so a repeated name is sent twice. A null or empty
     * map adds nothing.
     */
    private Request.Builder configHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null && headers.size() != 0) {
            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }


    /**
     * ResponseBody.string consumes the stream, so the body is read only once. An empty body
     * cancels every call and clears the client, so the next getClient builds a fresh one.
     */
    private void handleResult(ResponseBody response, IResponseCallback callback, LogEntity logEntity) throws Exception {
        String result = response.string();

        if (TextUtils.isEmpty(result)) {
            PrintLog.print_e("Okhttp Response is null  insertLogs  error");
            client.dispatcher().cancelAll();
            client = null;
            return;
        }
        BaseResp bean = gson.fromJson(result, BaseResp.class);

        if (callback != null && bean != null && "200".equals(bean.getResultCode())) {
            PrintLog.print_i("Okhttp 上传成功!!");
            // onResponse runs on the handler's looper thread, not on the thread that read the
            // response.
            getHandler().post(() -> callback.onResponse(result, logEntity));
        } else {
            PrintLog.print_e("Okhttp 上报失败  " + bean.getResultCode() + " " + bean.getResultMsg());
        }
    }

    /**
     * Logs the error and, when a callback is given, posts onFail with the exception message
     * through the handler.
     */
    private void handleError(Exception e, IResponseCallback callback) {
        PrintLog.print_e("Okhttp Error " + e.getMessage());
        if (callback != null) {
            getHandler().post(() -> callback.onFail(e.getMessage()));
        }
    }

    /**
     * Only calls still waiting in the dispatcher queue are examined, and running calls are left
     * alone; before init, client is null and nothing happens.
     */
    public void cancel(String tag) {
        if (client != null) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (call.request().tag().equals(tag))
                    call.cancel();
            }
        }
    }

}
