/*
 * Static wrappers around ContextCompat and ActivityCompat for checking, requesting and asking for
 * the rationale of runtime permissions. Checks use the context in ContextUtils.application, so it
 * must be set before any check.
 */
package com.soltanor.lib.task.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.soltanor.lib.base.utils.ContextUtils;

/**
 * 创建描述：检查提示权限
 */
public class PermissionUtils {
    private PermissionUtils() {
        // Throwing here means even reflective instantiation cannot produce an instance.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否允许某个权限
     *
     * @param permission
     * @return
     */
    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(ContextUtils.application, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     *
     * @param activity
     * @param permissionName
     * @param REQUEST_PERMISSION_CODE
     */
    public static void requestPermission(Activity activity, String[] permissionName, int REQUEST_PERMISSION_CODE) {
        // The system answers later through the activity's onRequestPermissionsResult with this
        // request code, so this call returns no result itself.
        ActivityCompat.requestPermissions(activity, permissionName, REQUEST_PERMISSION_CODE);
    }

    /**
     * 返回shouldShowRequestPermissionRationale的结果
     *
     * @param activity
     * @return
     */
    public static boolean isRefuseForever(Activity activity, String permissionName) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName);
    }
}
