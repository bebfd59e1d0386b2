/*
 * Wraps each OkHttp call. It copies the request with common headers added (content type, platform,
 * app version, shop code, and the cached token, mobile and vehicle number when they are set),
 * sends that copy down the chain, clears the cached token on a 401 from any URL other than the
 * token endpoint, and then hands the request and response to the subclass's upLoadingHttpLog.
 * Headers must be added before proceed, and the 401 check runs before logging.
 */
package com.soltanor.lib.data.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.MarketTools;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HeaderInterceptor implements Interceptor {

    /**
     * clears the token and notifies listeners when a non-oauth request returns 401
     */
    private void checkTokenIsUsable(Chain chain, Response response, String url, Request request) throws IOException {
        // The token endpoint is excluded. On any other URL a 401 empties the cached token, so
        // addHeader sends no Authorization header on later calls, and a value is posted on the
        // TOKEN_ENABLE channel.
        if (!url.contains("oauth/token") && response.code() == 401) {
            AppCache.setToken("");
            LiveDataBus.get().getChannel("TOKEN_ENABLE").postValue("token_enable");
        }
    }

    /**
     * 拦截器
     *
     * @param chain chain
     * @return response
     * @throws IOException io
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // Only the rebuilt request goes down the chain; the request passed on to logging is the
        // original one, without these headers.
        Response response = chain.proceed(addHeader(request, url));
        checkTokenIsUsable(chain, response, url, request);
        upLoadingHttpLog(request, url, response);
        return response;
    }

    /**
     * add http head
     */
    private Request addHeader(Request request, String url) {
        // Rebuilding through newBuilder gives the same URL; only the headers of the copy differ.
        HttpUrl httpUrl = request.url()
                .newBuilder()
                .build();
        Request.Builder builder = request.newBuilder()
                .url(httpUrl);
        addHeader(url, builder);
        return builder.build();
    }

    private void addHeader(String url, Request.Builder builder) {
        String shopCode = MarketTools.getTools().getMetaDataFromApp(ContextUtils.application, "SHOP_CODE");
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        builder.addHeader("platform", "Android");
        builder.addHeader("versionCode", String.valueOf(AppUtils.getAppVersionCode()));
        builder.addHeader("version", AppUtils.getAppVersionName());
        // A missing or empty SHOP_CODE meta-data value falls back to "app".
        builder.addHeader("shopCode", TextUtils.isEmpty(shopCode) ? "app" : shopCode);
        String token = AppCache.getToken();
        // The token request never carries Authorization, even when a token is cached.
        if (!url.contains("oauth/token")) {
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("Authorization", token);
            }
        }
        String phoneNo = AppCache.getMobile();
        if (!TextUtils.isEmpty(phoneNo)) {
            builder.addHeader("phoneNo", phoneNo);
        }
        String truckNo = AppCache.getVehicleNo();
        if (!TextUtils.isEmpty(truckNo)) {
            try {
                // OkHttp rejects non-ASCII header values, so the vehicle number is percent-encoded
                // first. If encoding fails, the header is left out and the request still goes
                // ahead.
                builder.addHeader("truckNo", URLEncoder.encode(truckNo, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called after every response, including one that has just reset the token.
     */
    abstract void upLoadingHttpLog(Request request, String url, Response response);
}
