/*
 * Loads key-value settings from the app.properties asset into a map held by a single lazily
 * created instance, then answers lookups through static accessors. init must run once
 * ContextUtils.application is set and before any lookup, because reading the asset goes through
 * it. Each lookup checks a Java system property of the same key first, then the loaded map, then
 * returns null. The typed accessors turn missing or odd values into fixed defaults, so callers get
 * false, 7000, "_develop" or an empty string rather than null where shown.
 */
package com.soltanor.lib.data;

import android.text.TextUtils;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.mqtt.Constant;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 读取App的相关配置的属性
 */
public class AppProperties {

    // 环境
    public static final String P_CHANNEL_PART = "channel_part";
    // 是否使用模拟位置坐标信息
    public static final String P_USE_SIMULATOR_LOCATION = "use_simulator_location";
    // 是否需要判断交互距离
    public static final String P_INTERACTION_DISTANCE_ENABLED = "interaction_distance_enabled";
    // 最大可允许的交互距离
    public static final String P_INTERACTION_DISTANCE = "interaction_distance";
    //问题反馈地址
    public static final String ISSUE_FEED_BACK_URL = "issue_feed_back_url";
    // 接口地址，未配置时用 BuildConfig.API_HOST
    public static final String P_API_HOST = "api_host";

    /**
     * The whole map is replaced by doInit; until a load succeeds it stays empty, so lookups see
     * only system properties and otherwise return null.
     */
    private Map<String, String> dataMapping = new HashMap<>();

    /**
     * The nested holder class is initialized only on the first getInstance call, so the instance
     * is created once and only when first needed.
     */
    private static class SingletonHolder {
        public static final AppProperties INSTANCE = new AppProperties();
    }

    private static AppProperties getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AppProperties() {

    }

    /**
     * Calling this again rereads the asset and replaces the map; a failed reread leaves the
     * previous map in place.
     */
    public static void init() {
        getInstance().doInit();
    }

    /**
     * Any failure, such as a missing asset or ContextUtils.application still being null, is
     * printed and swallowed, so startup goes on with whatever map was there before.
     */
    private void doInit() {
        try {
            dataMapping = readProperties();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stream is closed by try-with-resources even if load throws. Properties keeps the last
     * value for a key that appears twice, so that is the value copied here, converted to a String.
     */
    private Map<String, String> readProperties() throws Exception {
        Map<String, String> resultMapping = new HashMap<>();
        Properties p = new Properties();
        try (InputStream inputStream = ContextUtils.application.getAssets().open("app.properties")) {
            p.load(inputStream);
        }
        for (Map.Entry<Object, Object> entry : p.entrySet()) {
            Object k = entry.getKey();
            Object v = entry.getValue();
            resultMapping.put(k.toString(), v.toString());
        }
        return resultMapping;
    }

    public static String getProperty(String key) {
        return getInstance().doGetProperty(key);
    }

    /**
     * A Java system property of the same key, when set, wins over app.properties.
     */
    private String doGetProperty(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        if (dataMapping.containsKey(key)) {
            return dataMapping.get(key);
        }
        return null;
    }

    /**
     * Only the exact lowercase text "true" enables this; "TRUE", "yes" or a missing key all give
     * false.
     */
    public static boolean isUseSimulatorLocation() {
        String str = getProperty(P_USE_SIMULATOR_LOCATION);
        if ("true".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * TextUtils.equals accepts null, so a missing key simply gives false; the match is exact and
     * case-sensitive, as above.
     */
    public static boolean isInteractionDistanceEnabled() {
        String value = getProperty(P_INTERACTION_DISTANCE_ENABLED);
        return TextUtils.equals(value, "true");
    }

    // 最大可允许的交互距离，未配置或无法解析时为7000
    public static int getInteractionDistance() {
        String str = getProperty(P_INTERACTION_DISTANCE);
        // A missing key passes null to parseInt, which throws, so it lands on 7000; "500" gives
        // 500, "7 km" gives 7000, and a configured "0" gives 0.
        int res = 0;
        try {
            res = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            res = 7000;
        }

        return res;
    }


    /**
     * 外集卡true  内集卡 false
     */
    public static boolean isOuterTruck() {
        // Decided only by the substring "otk" anywhere in the package name, not by any property,
        // so com.example.otk.app counts as outer.
        String packageName = ContextUtils.application.getPackageName();
        if (packageName.contains("otk")) {
            return true;
        }
        return false;
    }

    public static String getChannelPart() {
        String channelPart = AppProperties.getProperty(P_CHANNEL_PART);
        // Both null and empty count as unset, so an empty channel_part line in the file also falls
        // back to "_develop".
        if (!StringUtils.isEmpty(channelPart)) {
            return channelPart;
        }
        return "_develop";
    }

    //问题反馈
    public static String getIssueFeedBackUrl() {
        return getProperty(ISSUE_FEED_BACK_URL);
    }

    public static String getMqttUserName() {
        // Missing MQTT keys become an empty string, so these three getters never return null.
        String value = getProperty(Constant.P_USER_NAME);
        return value == null ? "" : value;
    }

    public static String getMqttPassword() {
        String value = getProperty(Constant.P_PASSWORD);
        return value == null ? "" : value;
    }

    public static String getMqttHostUrl() {
        String value = getProperty(Constant.P_HOST_URL);
        return value == null ? "" : value;
    }

    public static String getTruckType() {
        // Fixed value, independent of isOuterTruck and of any property.
        return "otk";
    }

    public static String getChannelName() {
        // With no channel_part set this gives "otk" + "_develop" = "otk_develop"; with
        // channel_part "_prod" it gives "otk_prod".
        return getTruckType().toLowerCase() + getChannelPart();
    }

}
