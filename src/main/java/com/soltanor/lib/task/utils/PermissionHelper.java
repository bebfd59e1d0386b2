/*
 * Groups Android permission names into three arrays and checks them through PermissionUtils, each
 * check looping over one array. isAllPermissionGranted and isRefusedForever look only at
 * PERMISSIONS, which holds fine location alone. readAndWriteIsOpen and locationIsOpen check the
 * storage pair and the location pair.
 */
package com.soltanor.lib.task.utils;

import android.Manifest;
import android.app.Activity;

public class PermissionHelper {
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,   //用于网络定位
            Manifest.permission.ACCESS_FINE_LOCATION  //用于访问GPS定位
    };
    public static final String[] READ_WRITE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写外部存储的权限
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 是否所有权限都被允许
     *
     * @return
     */
    public static boolean isAllPermissionGranted() {
        // Returns false at the first permission not granted, and true only after every entry has
        // passed.
        for (String permission : PERMISSIONS) {
            if (!PermissionUtils.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否存在未授予且shouldShowRequestPermissionRationale为true的权限
     *
     * @return
     */
    public static boolean isRefusedForever(Activity activity) {
        for (String permission : PERMISSIONS) {
            // Returns true as soon as one permission is both not granted and gets true from
            // shouldShowRequestPermissionRationale. Granted permissions are skipped whatever that
            // call would return.
            if (!PermissionUtils.isGranted(permission) && PermissionUtils.isRefuseForever(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 读取和写的权限是否开启
     *
     * @return
     */
    public static boolean readAndWriteIsOpen() {
        boolean isOpen = true;
        for (String permission : READ_WRITE_PERMISSIONS) {
            if (!PermissionUtils.isGranted(permission)) {
                isOpen = false;
                break;
            }
        }
        return isOpen;
    }

    /**
     * 位置的权限是否开启
     *
     * @return
     */
    public static boolean locationIsOpen() {
        boolean isOpen = true;
        // Both coarse and fine location must be granted; the first missing one ends the loop with
        // false.
        for (String permission : LOCATION_PERMISSIONS) {
            if (!PermissionUtils.isGranted(permission)) {
                isOpen = false;
                break;
            }
        }
        return isOpen;
    }
}
