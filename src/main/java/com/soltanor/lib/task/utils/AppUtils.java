/*
 * Static helpers for this app's own package info, APK installation through utilcode's AppUtils,
 * and screen orientation. The two version getters share one package lookup that yields null on
 * failure, and each getter turns that null into its default.
 */
package com.soltanor.lib.task.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * App 信息：版本号、版本名、安装包安装、横竖屏
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * 当前安装包的版本号（manifest 的 versionCode），读取失败时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前安装包的版本名（manifest 的 versionName），读取失败时为 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for basic package info, which is enough for versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 安装下载好的 apk（经 utilcode 的 FileProvider 交给系统安装器）
     */
    public static void installApk(Context context, String apkFilePath) {
        com.blankj.utilcode.util.AppUtils.installApp(apkFilePath);
    }

    /**
     * 当前是否横屏
     */
    public static boolean isCurOriLand(Context context) {
        // Portrait and undefined orientation both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
