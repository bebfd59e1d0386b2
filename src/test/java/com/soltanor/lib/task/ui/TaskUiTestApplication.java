package com.soltanor.lib.task.ui;

import com.blankj.utilcode.util.Utils;
import com.soltanor.android.AppBridgeImpl;
import com.soltanor.lib.base.BaseApplication;

/**
 * The base application with the app's bridge (API host from the api_host setting), for the task
 * screens' tests: LocalApplication's analytics SDK (UMConfigure) does not load under Robolectric
 * (VerifyError).
 */
public class TaskUiTestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        appBridge = new AppBridgeImpl();
    }
}
