/*
 * Uploads a log line on each connectivity broadcast, saying whether the device is connected when
 * the broadcast arrives; nothing is sent on first launch.
 */
package com.soltanor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.http.HttpManager;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppCache.isFirstLaunch()) {
            if (NetworkUtils.isConnected()) {
                HttpManager.uploadLog("网络发生变化：已连接");
            } else {
                HttpManager.uploadLog("网络发生变化：未连接");
            }
        }
    }
}
