package com.soltanor.android.navigation.ui;

import com.blankj.utilcode.util.Utils;
import com.soltanor.android.AppBridgeImpl;
import com.soltanor.lib.base.BaseApplication;

/**
 * The app's bridge on the base application, for the map screen's tests: LocalApplication's
 * analytics SDK (UMConfigure) does not load under Robolectric (VerifyError).
 */
public class MapTestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        appBridge = new AppBridgeImpl();
        // as LocalApplication.initAfterAgreed does
        Utils.init(this);
    }
}
