/*
 * Drives the splash screen's network requests and reports each step through LiveData.
 * checkNewVersion fills one CheckResponseBean per call and reposts it from every callback.
 * userLogin sends phoneNumber and verificationCode, caches the token on success and leaves its
 * outcome in the bindPlateNumber fields before posting FINISH. requestStatementInfo and
 * requestVerificationCode post START and FINISH around their requests and leave their results in
 * mStatementInfo and verificationError. Every disposable handed to HttpCallback.onStart goes into
 * the composite disposable from BaseViewModel.
 */
package com.soltanor.android;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThrowableUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.base.LoginInfo;
import com.soltanor.lib.data.http.resp.CheckVersionResp;
import com.soltanor.lib.data.http.resp.StatementInfo;
import com.soltanor.lib.task.utils.AppUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel extends BaseViewModel {

    private static final String TAG = "SplashViewModel";

    /**
     * Each pair uses 1 for start and 2 for finish; the three pairs share these values, so the
     * LiveData a value arrives on, not the number, tells the requests apart.
     */
    public static final int REQ_BIND_PLATE_NUMBER_START = 0x1;
    public static final int REQ_BIND_PLATE_NUMBER_FINISH = REQ_BIND_PLATE_NUMBER_START + 0x1;
    public static final int REQ_STATEMENT_INFO_START = 0x1;
    public static final int REQ_STATEMENT_INFO_FINISH = REQ_STATEMENT_INFO_START + 0x1;
    public static final int REQ_BIND_VERIFICATION_CODE_START = 0x1;
    public static final int REQ_BIND_VERIFICATION_CODE_FINISH = REQ_BIND_VERIFICATION_CODE_START + 0x1;

    /**
     * All posts use postValue, which accepts calls from any thread; per LiveData, a value posted
     * before the main thread delivers the previous one replaces it.
     */
    protected MutableLiveData<CheckResponseBean> checkVersionLiveData = new MutableLiveData<>();
    protected MutableLiveData<Integer> userSmsLoginLiveData = new MutableLiveData<>();
    protected MutableLiveData<Integer> statementInfoLiveData = new MutableLiveData<>();
    protected MutableLiveData<Integer> bindVerificationCodeLiveData = new MutableLiveData<>();

    /**
     * userLogin reads phoneNumber and verificationCode when it builds the request, so both must
     * hold the user's entries before that call. requestVerificationCode clears verificationError
     * in onStart and sets it on failure or error.
     */
    public String phoneNumber;
    public String verificationCode;
    public String verificationError;

    /**
     * Outcome of userLogin: reset to false and empty strings at its start, and settled before
     * FINISH is posted.
     */
    protected String bindPlateNumberErrorMsg;
    protected String bindPlateNumberErrorCode;
    protected boolean bindPlateNumberResult;

    /**
     * Cleared in onStart and set again only by onSuccess, so it is non-null only after a
     * successful statement response.
     */
    public StatementInfo mStatementInfo;

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        LocalApplication.startServices();
    }

    /**
     * One bean is reused across all callbacks, so each post sends the same object with updated
     * fields. requestStatus is 0 on start, 1 on success with data, 2 on failure, 3 on error and 4
     * on completion; a success without result data keeps the 0 set by onStart and only changes
     * msg.
     */
    public void checkNewVersion() {
        CheckResponseBean checkVersionBean = new CheckResponseBean();
        HttpManager.checkVersion(AppUtils.getVersionCode(ContextUtils.application), new HttpCallback<CheckVersionResp>() {
            @Override
            public void onStart(Disposable d) {
                getCompositeDisposable().add(d);
                checkVersionBean.requestStatus = 0;
                checkVersionBean.checkVersionResult = null;
                checkVersionBean.msg = "开始检查新版本";
                checkVersionLiveData.postValue(checkVersionBean);
            }

            @Override
            public void onSuccess(CheckVersionResp pojo, String requestUrl, String requestParams) {
                if (pojo == null || pojo.getResultData() == null) {
                    // Uses the server's resultMsg when there is one, otherwise the fixed error
                    // text; a null pojo always gets the fixed text.
                    checkVersionBean.msg = pojo == null || pojo.getResultMsg() == null ? "检查新版本出错了" : pojo.getResultMsg();
                } else {
                    checkVersionBean.requestStatus = 1;
                    checkVersionBean.checkVersionResult = pojo.getResultData();
                }
                checkVersionLiveData.postValue(checkVersionBean);
            }

            @Override
            public void onFailure(BaseResp baseResp) {
                checkVersionBean.requestStatus = 2;
                checkVersionBean.msg = "检查版本出错 onFailure ：" + baseResp.getResultCode() + " - " + baseResp.getResultMsg();
                checkVersionLiveData.postValue(checkVersionBean);
            }

            @Override
            public void onError(Throwable e) {
                checkVersionBean.requestStatus = 3;
                checkVersionBean.msg = "检查版本出错 onError ：" + e.getMessage();
                checkVersionLiveData.postValue(checkVersionBean);
            }

            @Override
            public void onComplete() {
                // msg and checkVersionResult keep what the earlier callback set, so an observer
                // seeing 4 still finds the last result or message in the bean.
                checkVersionBean.requestStatus = 4;
                checkVersionLiveData.postValue(checkVersionBean);
            }
        });
    }

    /**
     * The fields are reset and START is posted before the request, so a repeated call never shows
     * the previous attempt's outcome. Every path through both retrofit callbacks ends by calling
     * onComplete, which posts FINISH.
     */
    protected void userLogin() {
        bindPlateNumberResult = false;
        bindPlateNumberErrorMsg = "";
        bindPlateNumberErrorCode = "";
        userSmsLoginLiveData.postValue(REQ_BIND_PLATE_NUMBER_START);
        HttpManager.userSmsLogin(phoneNumber, verificationCode, new Callback<LoginInfo>() {
            @Override
            public void onResponse(@NonNull Call<LoginInfo> call, @NonNull Response<LoginInfo> response) {
                final LoginInfo loginInfo = response.body();
                // Only a non-empty access token counts as success; a body without one is reported
                // through reportException and then takes the error-message path below.
                if (loginInfo != null) {
                    if (!StringUtils.isEmpty(loginInfo.getAccess_token())) {
                        bindPlateNumberResult = true;
                        AppCache.setToken(loginInfo.getAccess_token());
                        final Long expiresIn = loginInfo.getExpires_in();
                        // expires_in is in seconds; for example, 7200 gives an expiry of now plus
                        // 7,200,000 ms.
                        AppCache.setTokenExceedTime(System.currentTimeMillis() + expiresIn * 1000L);
                        AppCache.setMobile(phoneNumber);
                    } else {
                        HttpManager.getInstance().reportException(phoneNumber, "获取验证码失败", loginInfo.getError_description());
                    }
                }
                // Message precedence: the no-network text comes first. Otherwise the generic text
                // is used, replaced by the error body's error/error_description when that body
                // parses into a LoginInfo that carries an error_description.
                if (!bindPlateNumberResult) {
                    if (!NetworkUtils.isConnected()) {
                        bindPlateNumberErrorMsg = "无网络连接，请检查您手机的网络";
                    } else {
                        bindPlateNumberErrorMsg = "登录失败，若多次失败，请联系客服（电话：13000000000）";
                        try {
                            // With no error body there is nothing to parse, so the generic text
                            // stays and FINISH is posted here before returning.
                            if (response == null || response.errorBody() == null) {
                                onComplete();
                                return;
                            }
                            String errorStr = response.errorBody().string();
                            LoginInfo errorInfo = GsonUtils.fromJson(errorStr, LoginInfo.class);
                            if (errorInfo != null) {
                                // The error code is copied even when error_description is empty,
                                // so the code and the message can come from different sources.
                                bindPlateNumberErrorCode = errorInfo.getError();
                                if (!StringUtils.isEmpty(errorInfo.getError_description())) {
                                    bindPlateNumberErrorMsg = errorInfo.getError_description();
                                }
                            }
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                onComplete();
            }

            @Override
            public void onFailure(@NonNull Call<LoginInfo> call, @NonNull Throwable t) {
                // Same precedence as in onResponse: the no-network text first, then
                // ThrowableUtils' text for the throwable, and only when that is null the generic
                // text plus a reportException call.
                if (!NetworkUtils.isConnected()) {
                    bindPlateNumberErrorMsg = "无网络连接，请检查您手机的网络";
                } else {
                    final String errorText = ThrowableUtils.transThrowable2ErrorText(t);
                    if (errorText != null) {
                        bindPlateNumberErrorMsg = errorText;
                    } else {
                        bindPlateNumberErrorMsg = "登录失败，若多次失败，请联系客服（电话：13000000000）";
                        HttpManager.getInstance().reportException(phoneNumber, "集卡港区宝（Android）登录", t.getMessage());
                    }
                }
                onComplete();
                // The log upload runs after FINISH is posted, on every transport failure.
                HttpManager.uploadLog("绑定车号出错：" + t.getMessage());
            }
        });
    }

    private void onComplete() {
        userSmsLoginLiveData.postValue(REQ_BIND_PLATE_NUMBER_FINISH);
    }

    /**
     * onFailure, onError and onComplete all post FINISH just as onSuccess does, so the value alone
     * can't tell success from failure; a non-null mStatementInfo marks success.
     */
    public void requestStatementInfo(@NonNull String roleId) {
        HttpManager.requestStatementInfo(roleId, new HttpCallback<StatementInfo>() {
            @Override
            public void onStart(Disposable d) {
                getCompositeDisposable().add(d);
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_START);
                mStatementInfo = null;
            }

            @Override
            public void onSuccess(StatementInfo pojo, String requestUrl, String requestParams) {
                mStatementInfo = pojo;
                AppCache.setStatementInfo(pojo.getResultData());
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }

            @Override
            public void onFailure(BaseResp baseResp) {
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }

            @Override
            public void onError(Throwable e) {
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }

            @Override
            public void onComplete() {
                statementInfoLiveData.postValue(REQ_STATEMENT_INFO_FINISH);
            }
        });
    }

    /**
     * Posted by checkNewVersion. requestStatus takes the values 0 to 4 set in its callbacks,
     * checkVersionResult is set only on success with data, and msg holds the latest status or
     * error text.
     */
    public static class CheckResponseBean {
        public int requestStatus;
        public CheckVersionResp.ResultData checkVersionResult;
        public String msg;
    }

    /**
     * START is posted before the request rather than in onStart, and FINISH only from onComplete.
     * The phoneNumber parameter, not the field of the same name, is what gets sent.
     */
    public void requestVerificationCode(@NonNull String phoneNumber) {
        bindVerificationCodeLiveData.postValue(REQ_BIND_VERIFICATION_CODE_START);
        HttpManager.getInstance().requestVerificationCode(phoneNumber, new HttpCallback<BaseResp>() {
            @Override
            public void onStart(Disposable d) {
                getCompositeDisposable().add(d);
                verificationError = null;
            }

            @Override
            public void onSuccess(BaseResp pojo, String requestUrl, String requestParams) {
            }

            @Override
            public void onFailure(BaseResp baseResp) {
                // A failure that still carries result code "200" leaves verificationError null.
                if (!"200".equals(baseResp.getResultCode())) {
                    verificationError = baseResp.getResultMsg();
                }
            }

            @Override
            public void onError(Throwable e) {
                verificationError = e.getMessage();
            }

            @Override
            public void onComplete() {
                bindVerificationCodeLiveData.postValue(REQ_BIND_VERIFICATION_CODE_FINISH);
            }
        });
    }

}
