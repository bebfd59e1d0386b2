/*
 * Callback contract for an HTTP request: start with its Disposable, success with URL and params,
 * failure, error and completion; doInAsync returns the response unchanged unless overridden.
 */
package com.soltanor.lib.data.http;

import com.soltanor.lib.data.http.base.BaseResp;

import io.reactivex.disposables.Disposable;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(T baseBean, String requestUrl, String requestParams);

    public abstract void onFailure(BaseResp response);

    public abstract void onStart(Disposable disposable);

    public abstract void onError(Throwable throwable);

    public abstract void onComplete();

    public T doInAsync(T response) {
        return response;
    }
}
