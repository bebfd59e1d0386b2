/*
 * Throttled reporter of location-permission state, created lazily as a single holder-class
 * instance on the first getInstance call.
 */
package com.soltanor.lib.data.http;

import com.blankj.utilcode.util.PermissionUtils;
import com.soltanor.lib.data.cache.AppCache;

/**
 * 上报权限状态
 *
 */

public class ReportPermissionStateTask {
    /**
     * 1000 * 60 * 5 = 300000 ms, which is five minutes.
     */
    private static final long INTERVAL_TIME = 1000 * 60 * 5;
    private static final class SingletonHolder {
        private static final ReportPermissionStateTask INSTANCE = new ReportPermissionStateTask();
    }

    public static ReportPermissionStateTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private String lastPermissionFlag = "N";
    /**
     * Starts at 0, so the first executeTask call is always past the interval and reports.
     */
    private long lastExecuteTime = 0;

    public void executeTask(long lastReceiveLocationTime) {
        // Reports when more than five minutes have passed since the last report, or when the
        // permission flag differs from the last one sent.
        if (isOverIntervalTime() || isPermissionChanged()) {
            lastExecuteTime = System.currentTimeMillis();
            boolean isPermission = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION");
            String permissionFlag = isPermission ? "Y" : "N";
            lastPermissionFlag = permissionFlag;
            // "Y" only when permission is granted and the last location arrived less than 3600000
            // ms (one hour) ago; e.g. a fix 61 minutes old gives "N".
            String isReceivingLocation = isPermission && System.currentTimeMillis() - lastReceiveLocationTime < 1000 * 60 * 60 ? "Y" : "N";
            HttpManager.getInstance().reportPermissionState(AppCache.getMobile(), permissionFlag, isReceivingLocation);
        }
    }

    private boolean isOverIntervalTime() {
        return System.currentTimeMillis() - lastExecuteTime > INTERVAL_TIME;
    }

    private boolean isPermissionChanged() {
        boolean isPermission = PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION");
        String permissionFlag = isPermission ? "Y" : "N";
        if (!lastPermissionFlag.equals(permissionFlag)) {
            return true;
        }
        return false;
    }
}
