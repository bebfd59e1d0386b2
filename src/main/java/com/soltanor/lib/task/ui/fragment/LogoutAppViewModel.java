/*
 * Sends the account-deletion and SMS-code requests through HttpManager and reports their progress
 * to LogoutAppFragment through two LiveData fields. Each call creates one RequestResponseStatus
 * that all of that request's callbacks change in place and post again. postValue can be called
 * from any thread, and when several posts happen before delivery LiveData dispatches only the
 * latest value. The observer reads the object's fields as they are when the value is delivered.
 */
package com.soltanor.lib.task.ui.fragment;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.data.LogoutBean;
import com.soltanor.lib.data.RequestResponseStatus;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;

import io.reactivex.disposables.Disposable;

public class LogoutAppViewModel extends BaseViewModel {

    /**
     * Package-private so LogoutAppFragment, in the same package, can observe both streams.
     */
    MutableLiveData<RequestResponseStatus> logoutLiveData = new MutableLiveData<>();
    MutableLiveData<RequestResponseStatus> smsLiveData = new MutableLiveData<>();

    public LogoutAppViewModel(@NonNull Application application) {
        super(application);
    }

    public void logout(String code) {
        String mobile = AppCache.getMobile();
        // With no cached mobile nothing is posted, so the screen shows no dialog or toast.
        if (TextUtils.isEmpty(mobile)) return;
        // One object per call: every callback posts this same instance, so a late callback's
        // fields overwrite an earlier one's.
        RequestResponseStatus responseStatus = new RequestResponseStatus();
        HttpManager.getInstance().logOffUserMobile(mobile, code, new HttpCallback<LogoutBean>() {
            @Override
            public void onStart(Disposable d) {
                responseStatus.requestStatus = 0;
                responseStatus.msg = "正在注销该账号";
                logoutLiveData.postValue(responseStatus);
            }

            @Override
            public void onSuccess(LogoutBean data, String api, String requestJson) {
                responseStatus.requestStatus = 1;
                responseStatus.msg = "请求成功";
                // Only result code "200" counts as deleted; any other code keeps status 1 with
                // success false and the server's message.
                if ("200".equals(data.getResultCode())) {
                    responseStatus.success = true;
                }else {
                    responseStatus.success = false;
                    responseStatus.msg = data.getResultMsg();
                }
                logoutLiveData.postValue(responseStatus);
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                responseStatus.requestStatus = 2;
                responseStatus.msg = failureResult.getResultMsg();
                logoutLiveData.postValue(responseStatus);
            }

            @Override
            public void onError(Throwable e) {
                responseStatus.requestStatus = 3;
                responseStatus.msg = e.getMessage();
                logoutLiveData.postValue(responseStatus);
            }

            // Posts nothing; the final status comes from onSuccess, onFailure or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    public void requestVerificationCode(String phoneNumber) {
        RequestResponseStatus responseStatus = new RequestResponseStatus();
        HttpManager.getInstance().requestVerificationCode(phoneNumber, new HttpCallback<BaseResp>() {
            @Override
            public void onFailure(BaseResp failureResult) {
                // This request reports server answers here, including "200", so both branches post
                // status 1 with a message for the toast.
                if (!"200".equals(failureResult.getResultCode())) {
                    responseStatus.msg = failureResult.getResultMsg();
                }else {
                    responseStatus.msg = "验证码发送成功";
                }
                responseStatus.requestStatus = 1;
                smsLiveData.postValue(responseStatus);
            }

            @Override
            public void onStart(Disposable d) {
                responseStatus.msg = "请求中";
                responseStatus.requestStatus = 0;
                smsLiveData.postValue(responseStatus);
            }

            // A plain success is reported by onComplete, which finds status still 0 and turns it
            // into 1.
            @Override
            public void onSuccess(BaseResp data, String api, String requestJson) {

            }

            @Override
            public void onError(Throwable e) {
                // A thrown error posts status 2, which resets the countdown on the screen.
                responseStatus.msg = "请求失败";
                responseStatus.requestStatus = 2;
                smsLiveData.postValue(responseStatus);
            }

            @Override
            public void onComplete() {
                // If no other callback changed the status, the request went through: the message
                // becomes "请求完成" and the status 1, so the countdown keeps running. Otherwise the
                // status is set to 3. Either way it is posted.
                if (responseStatus.requestStatus == 0) {
                    responseStatus.msg = "请求完成";
                    responseStatus.requestStatus = 1;
                } else {
                    responseStatus.requestStatus = 3;
                }
                smsLiveData.postValue(responseStatus);
            }
        });
    }
}
