/*
 * Interface through which the host app gives this base library its channel, API address,
 * environment flag, application id, current task id and a heading calculation. The library also
 * uses it to upload logs and to start the app's own service and screens.
 */
package com.soltanor.lib.base;

import android.content.Context;

/**
 * @description: app需要注入的访问口
 */
public interface AppBridge {
    String getChannelCode();

    String getChannelName();

    String getApiUrl();

    boolean isProduce();

    int getCurrTaskRelId();

    void startBusinessService();

    void startTruckListActivity(Context context);

    void startWorkGuideActivity(Context context);

    void uploadLog(String error);

    String getApplicationId();

    double getHeading(double startLat, double startLng, double endLat, double endLng);
}
