package com.soltanor.lib.data.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.soltanor.lib.data.http.HttpManager;

public class MarketTools {

    private static final String schemaUrl = "market://details?id=";
    /**
     * Created on the first getTools call and reused afterwards.
     */
    private static MarketTools tools = null;

    public static MarketTools getTools() {
        if (null == tools) {
            tools = new MarketTools();
        }
        return tools;
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param mContext 上下文
     */
    public void startMarket(Context mContext) {
        // Passes the calling app's own package, so the store shows this app.
        startMarket(mContext, mContext.getPackageName());
    }

    /**
     * 检查设备品牌是否有对应的应用商店
     *
     * @return 有品牌true 反之为false
     */
    public boolean deviceBrandExist() {
        // True only when the upper-cased brand maps to a store package in getBrandName; because of
        // the upper-casing, "oneplus" and "ONEPLUS" give the same answer. Each outcome is reported
        // through HttpManager.uploadLog.
        String deviceBrand = getDeviceBrand();
        deviceBrand = deviceBrand.toUpperCase();
        if (TextUtils.isEmpty(deviceBrand)) {
            HttpManager.uploadLog("手机厂商为: " + deviceBrand + " 获取失败!");
            return false;
        }
        String marketBrandName = getBrandName(deviceBrand);
        HttpManager.uploadLog("手机厂商: " + marketBrandName);
        if (marketBrandName == null || "".equals(marketBrandName)) {
            return false;
        }
        return true;
    }

    /**
     * 得到应用商店包名
     */
    public String getMarketPackageName() {
        // Returns "" for brands getBrandName does not list, including the placeholder text used
        // when the brand is empty.
        String deviceBrand = getDeviceBrand();
        deviceBrand = deviceBrand.toUpperCase();
        if (TextUtils.isEmpty(deviceBrand)) {
            deviceBrand = "没有读取到手机厂商~~";
        }
        HttpManager.uploadLog("手机厂商: " + deviceBrand);
        return getBrandName(deviceBrand);
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param mContext   上下文
     * @param appPkgName app的包名
     */
    public boolean startMarket(Context mContext, String appPkgName) {
        // For a brand with no known store, the package in PACKAGE_NAME.TENCENT_PACKAGE_NAME is
        // checked for installation and used if present. Otherwise the empty marketBrandName is
        // passed on to the three-argument startMarket.
        try {
            String deviceBrand = getDeviceBrand();
            deviceBrand = deviceBrand.toUpperCase();
            if (TextUtils.isEmpty(deviceBrand)) {
                Log.e("MarketTools", "没有读取到手机厂商~~");
                return false;
            }
            String marketBrandName = getBrandName(deviceBrand);
            if (marketBrandName == null || "".equals(marketBrandName)) {
                boolean isYyb = isCheckBaiduOrYYB(mContext, PACKAGE_NAME.TENCENT_PACKAGE_NAME);//查看是否安装应用宝
                if (isYyb) {
                    return startMarket(mContext, appPkgName, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                }
                boolean isBaidu = isCheckBaiduOrYYB(mContext, PACKAGE_NAME.TENCENT_PACKAGE_NAME);//查看是否安装应用宝
                if (isBaidu) {
                    return startMarket(mContext, appPkgName, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                }
            }
            return startMarket(mContext, appPkgName, marketBrandName);
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param mContext      上下文
     * @param appPkgName    app的包名
     * @param marketPkgName 应用市场的包名
     */
    public boolean startMarket(Context mContext, String appPkgName, String marketPkgName) {
        // Delegates to openMarket; any exception that escapes it is reported through
        // HttpManager.uploadLog and gives false.
        try {
            openMarket(mContext, appPkgName, marketPkgName);
            return true;
        } catch (ActivityNotFoundException anfe) {
            HttpManager.uploadLog("手机厂商为: 要跳转的应用市场不存在! " + anfe.getMessage());
        } catch (Exception e) {
            HttpManager.uploadLog("手机厂商为: 其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 打开第三方应用市场
     */
    public boolean openMarket(Context mContext, String appPkgName, String marketPkgName) {
        try {
            final Uri uri = Uri.parse(schemaUrl + appPkgName);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits resolution to the given store, so startActivity throws
            // ActivityNotFoundException when that store is absent or cannot handle the URI.
            intent.setPackage(marketPkgName);
            // The new-task flag lets a context that is not an Activity, such as the application,
            // start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 以新任务方式启动
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException anfe) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
            return false;
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 查看是否安装百度助手或应用宝
     */
    private boolean isCheckBaiduOrYYB(Context context, String packageName) {
        boolean isInstalled = isInstalled(packageName, context);
        return isInstalled;
    }

    /**
     * 查看是否安装第三方应用
     */
    private boolean isInstalled(String packageName, Context context) {
        // Looks the package up with flags 0. NameNotFoundException, which means the package is not
        // installed, is swallowed and leaves packageInfo null, so the result is false.
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Comparisons are exact and case-sensitive, so callers upper-case the brand first.
     * HUAWEI_BRAND, HUAWEI_BRAND_HINOVA and HONOR_BRAND share one store package, and
     * ONE_PLUS_BRAND maps to the same package as OPPO_BRAND. BRAND entries without a branch here,
     * such as SONY_BRAND, give "".
     */
    private String getBrandName(String deviceBrand) {
        if (BRAND.HUAWEI_BRAND.equals(deviceBrand) || BRAND.HUAWEI_BRAND_HINOVA.equals(deviceBrand)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.VIVO_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.MEIZU_BRAND.equals(deviceBrand)) {
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(deviceBrand)) {//跳转华为市场
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.ONE_PLUS_BRAND.equals(deviceBrand)) {//跳转oppo市场
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }
        return "";
    }

    public static class PACKAGE_NAME {
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        // 应用宝
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
    }

    /**
     * Upper-case brand strings compared with Build.BRAND after toUpperCase; only some of them have
     * a branch in getBrandName.
     */
    public static class BRAND {
        // 华为手机厂商全称
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String HUAWEI_BRAND_HINOVA = "HINOVA";
        // Google 手机厂商全称
        public static final String GOOGLE_BRAND = "GOOGLE";
        // 魅族手机厂商全称
        public static final String MEIZU_BRAND = "MEIZU";
        // 小米手机厂商全称
        public static final String XIAOMI_BRAND = "XIAOMI";
        // 索尼手机厂商全称
        public static final String SONY_BRAND = "SONY";
        //LENOVO
        public static final String LENOVO_BRAND = "LENOVO";
        // ZTE
        public static final String ZTE_BRAND = "ZTE";
        //小辣椒
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        //荣耀
        public static final String HONOR_BRAND = "HONOR";
        public static final String HTC_BRAND = "HTC";
        public static final String ZUK_BRAND = "ZUK";

        public static final String MEITU_BRAND = "MEITU";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";

        public static final String NIUBIA_BRAND = "NUBIA"; // 努比亚

        public static final String QH360_BRAND = "360";

        // OPPO 手机厂商全称
        public static final String OPPO_BRAND = "OPPO";

        // Vivo 手机厂商全称
        public static final String VIVO_BRAND = "VIVO";
    }

    /**
     * 获取某个key的metadata
     */
    public String getMetaDataFromApp(Context context, String metaKey) {
        // Starts as "" so that a NameNotFoundException yields ""; a present key gives its string
        // value, and an absent key gives null.
        String metaValue = "";

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            metaValue = appInfo.metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;

    }

    private String getDeviceBrand() {
        return Build.BRAND;
    }

}
