/*
 * Starts the background services when a broadcast with its own action arrives, such as
 * MainService's repeating alarm; other actions are ignored.
 */
package com.soltanor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.soltanor.android.MainReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction())) {
            LocalApplication.startServices();
        }
    }
}
