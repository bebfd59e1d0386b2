/*
 * Implements AppBridge so shared library code can reach app-level data and actions: the current
 * task's relation id from TaskExecutor, the channel code from app meta-data, the API host from
 * AppProperties with a BuildConfig fallback, and starting of this app's activities and services.
 * It keeps no state of its own, so each call reads its source again.
 */
package com.soltanor.android;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.soltanor.android.trucklist.TruckListActivity;
import com.soltanor.android.work_guide.WorkGuideActivity;
import com.soltanor.lib.base.AppBridge;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.data.AppProperties;
import com.soltanor.lib.data.common.MarketTools;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.utils.GPSUtils;

public class AppBridgeImpl implements AppBridge {

    private static final String TAG = "AppBridgeImpl";

    @Override
    public void uploadLog(String content) {
    }

    @Override
    public double getHeading(double startLongitude, double startLatitude, double endLongitude,
                             double endLatitude) {
        // GPSUtils.getAngle takes latitude before longitude for each point, so the arguments are
        // reordered from this method's longitude-first signature.
        return GPSUtils.getAngle(startLatitude, startLongitude, endLatitude, endLongitude);
    }

    @Override
    public int getCurrTaskRelId() {
        TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
        if (currTask != null) {
            return currTask.getOisRelId();
        } else {
            // No task is running, so 0 is returned in place of a relation id.
            return 0;
        }
    }

    @Override
    public String getChannelCode() {
        String shopCode = MarketTools.getTools().getMetaDataFromApp(ContextUtils.application,
                "SHOP_CODE");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank SHOP_CODE
        // meta-data entry falls back to the channel code "app".
        return TextUtils.isEmpty(shopCode) ? "app" : shopCode;
    }

    @Override
    public void startBusinessService() {
        LocalApplication.startServices();
    }

    @Override
    public void startTruckListActivity(Context context) {
        context.startActivity(new Intent(context, TruckListActivity.class));
    }

    @Override
    public void startWorkGuideActivity(Context context) {
        context.startActivity(new Intent(context, WorkGuideActivity.class));
    }

    @Override
    public String getChannelName() {
        // android端固定值
        return BuildConfig.APP_TYPE_CODE;
    }

    @Override
    public String getApplicationId() {
        // With the current build config this yields "com.soltanor.android.otk.GRANT_USB".
        return BuildConfig.APPLICATION_ID + ".GRANT_USB";
    }

    @Override
    public String getApiUrl() {
        // 接口地址可由设置 api_host 指定，未配置时用 BuildConfig.API_HOST
        String apiHost = AppProperties.getProperty(AppProperties.P_API_HOST);
        return TextUtils.isEmpty(apiHost) ? BuildConfig.API_HOST : apiHost;
    }

    @Override
    public boolean isProduce() {
        // Always reports true; no setting or build flag is consulted.
        return true;
    }

}
