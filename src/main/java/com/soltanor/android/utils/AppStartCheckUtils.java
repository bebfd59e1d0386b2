/*
 * Gives start-up checks: startCheck emits one result on the main thread, based on whether a
 * vehicle number is cached, and checkNewVersion asks the server about an update for the installed
 * version code.
 */
package com.soltanor.android.utils;

import androidx.annotation.CheckResult;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.resp.CheckVersionResp;
import com.soltanor.lib.task.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppStartCheckUtils {

    /**
     * Result codes placed in AppStartCheckResult; ERR_NONE means every check passed.
     */
    public static final int ERR_NONE = 0;
    public static final int ERR_PERMISSION_CHECK_FAILED = 1;
    public static final int ERR_VEHICLE_NO_CHECK_FAILED = 2;

    /**
     * The check runs on the io scheduler and delivers its result on the main thread. A missing
     * cached vehicle number gives ERR_VEHICLE_NO_CHECK_FAILED, a cached one ERR_NONE.
     */
    @CheckResult
    public static Single<AppStartCheckResult> startCheck() {
        return Single.<AppStartCheckResult>create(emitter -> {
            // 判断是否有车牌号码
            if (StringUtils.isEmpty(AppCache.getVehicleNo())) {
                emitter.onSuccess(new AppStartCheckResult(ERR_VEHICLE_NO_CHECK_FAILED, "没有绑定车牌号码"));
                // The return stops the emitter from getting a second result, since a Single
                // delivers only one value.
                return;
            }

            emitter.onSuccess(new AppStartCheckResult(ERR_NONE, ""));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void checkNewVersion(HttpCallback<CheckVersionResp> httpCallback) {
        // The installed app's version code goes to the server, and the answer or failure is handed
        // to the caller's callback.
        HttpManager.checkVersion(AppUtils.getVersionCode(ContextUtils.application), httpCallback);
    }
}
