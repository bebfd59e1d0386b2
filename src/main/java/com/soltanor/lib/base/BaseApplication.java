/*
 * Base application that sets up shared context and routing when the process starts. It then starts
 * crash reporting and analytics in two steps. setAppBridge stores the host app's bridge and
 * pre-initialises analytics with its channel. doInitSDK later reads that bridge to finish
 * initialisation, so the bridge must be set first.
 */
package com.soltanor.lib.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltanor.lib.base.utils.ContextUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 继承Application
 * 包含了部分初始化
 */
public abstract class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    protected AppBridge appBridge;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化全局变量
        ContextUtils.init(this);
        ARouter.init(this);
    }


    /**
     * 初始化 SDK
     */
    public void doInitSDK() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
        UMConfigure.setLogEnabled(false);
        // Reads the bridge through ContextUtils.application. setAppBridge must already have been
        // called on that instance, or this dereferences a null bridge.
        String appChannel = ContextUtils.application.appBridge.getChannelCode();
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", appChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void setAppBridge(AppBridge bridge) {
        this.appBridge = bridge;
        String activeChannel = appBridge.getChannelCode();
        // Pre-initialises with the same channel code that doInitSDK later passes to
        // UMConfigure.init.
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", activeChannel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public AppBridge getAppBridge() {
        return appBridge;
    }
}
