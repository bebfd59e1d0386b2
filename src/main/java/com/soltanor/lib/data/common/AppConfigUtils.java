/*
 * Reads settings from the JSON string held by a shared AppConfigBean. Getters walk from the root
 * to its "menu" or "common" object, and from "common" down to "const" and "text". Each getter
 * parses the string again on every call, so callers see the bean's current data. A getter returns
 * null when the string is null or any level fails to parse. The distance and voice-interval
 * lookups read integer keys from "const" and fall back to fixed values of 10, 20 or 30. A separate
 * check tells whether the current vehicle number is in a list kept in the disk cache.
 */
package com.soltanor.lib.data.common;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.soltanor.lib.data.bean.AppConfigBean;
import com.soltanor.lib.data.cache.AppCache;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppConfig工具类
 */
public class AppConfigUtils {

    /**
     * Keys looked up inside the "const" object by getAroundPeopleDistance and
     * getAroundPeopleVoiceInterval; they also pick the fallback value there.
     */
    public static final String COMMON_CONST_AROUND_PEOPLE_RED_DISTANCE = "aroundPeopleRedDistance";//红色范围
    public static final String COMMON_CONST_AROUND_PEOPLE_YELLOW_DISTANCE = "aroundPeopleYellowDistance";//黄色范围
    public static final String COMMON_CONST_AROUND_PEOPLE_GREEN_DISTANCE = "aroundPeopleGreenDistance";//绿色范围
    public static final String COMMON_CONST_AROUND_PEOPLE_RED_INTERVAL = "aroundPeopleRedInterval";//红色范围语音提示间隔
    public static final String COMMON_CONST_AROUND_PEOPLE_YELLOW_INTERVAL = "aroundPeopleYellowInterval";//黄色范围语音提示间隔
    public static final String COMMON_CONST_AROUND_PEOPLE_GREEN_INTERVAL = "aroundPeopleGreenInterval";//绿色范围语音提示间隔

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and never returns
     * null.
     */
    private static AppConfigUtils APP_CONFIG = new AppConfigUtils();

    private AppConfigUtils() {
    }

    public static AppConfigUtils getInstance() {
        return APP_CONFIG;
    }


    /**
     * Public and volatile because other code may replace the whole bean; readers on other threads
     * then see the newest reference.
     */
    public volatile AppConfigBean appConfigBean = new AppConfigBean();

    private long lastUpdateTime = 0L;

    public JSONObject getPropertiesMenuJson() {
        try {
            String s = appConfigBean.getResultData();
            if (s == null) {
                return null;
            }
            JSONObject propertiesJson = new JSONObject(s);
            // optString gives "" for a missing key, and parsing "" throws JSONException, so a
            // missing "menu" ends in null rather than an empty object.
            return new JSONObject(propertiesJson.optString("menu"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getCommonJson() {
        try {
            String s = appConfigBean.getResultData();
            if (s == null) {
                return null;
            }
            JSONObject propertiesJson = new JSONObject(s);
            return new JSONObject(propertiesJson.optString("common"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the whole string again through getCommonJson, then reads "const" from it; the result
     * is null when either level is missing.
     */
    public JSONObject getConstJson() {
        try {
            JSONObject common = getCommonJson();
            if (common != null) {
                return new JSONObject(common.optString("const"));
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getTextJson() {
        try {
            JSONObject common = getCommonJson();
            if (common != null) {
                return new JSONObject(common.optString("text"));
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the object stored under key inside "text". For example,
     * {"common":{"text":{"k":{...}}}} with key "k" gives that inner object. A missing entry, or
     * one that is not an object, makes parsing throw and gives null.
     */
    public JSONObject getTextCommon(String key) {
        try {
            JSONObject text = getTextJson();
            if (text != null) {
                return new JSONObject(text.optString(key));
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A configured value is used only when it is greater than 1. Zero, one, negatives, a missing
     * key and non-numeric text (optInt gives 0) all fall through to the defaults: red 10, yellow
     * 20, any other key 30. Example: "aroundPeopleRedDistance":1 gives 10, while 15 gives 15.
     */
    public int getAroundPeopleDistance(String key) {
        JSONObject common = getCommonJson();
        if (common != null) {
            JSONObject jsonObject = getConstJson();
            if (jsonObject != null && jsonObject.has(key)) {
                int configuredValue = jsonObject.optInt(key);
                if (configuredValue > 1) {
                    return configuredValue;
                }
            }
        }
        switch (key) {
            case COMMON_CONST_AROUND_PEOPLE_RED_DISTANCE:
                return 10;
            case COMMON_CONST_AROUND_PEOPLE_YELLOW_DISTANCE:
                return 20;
            default:
                return 30;
        }
    }

    /**
     * Same rule as getAroundPeopleDistance, applied to the interval keys: red 10, yellow 20, any
     * other key 30.
     */
    public int getAroundPeopleVoiceInterval(String key) {
        JSONObject common = getCommonJson();
        if (common != null) {
            JSONObject jsonObject = getConstJson();
            if (jsonObject != null && jsonObject.has(key)) {
                int configuredValue = jsonObject.optInt(key);
                if (configuredValue > 1) {
                    return configuredValue;
                }
            }
        }
        switch (key) {
            case COMMON_CONST_AROUND_PEOPLE_RED_INTERVAL:
                return 10;
            case COMMON_CONST_AROUND_PEOPLE_YELLOW_INTERVAL:
                return 20;
            default:
                return 30;
        }
    }

    /**
     * 判断当前车号是否在日志上传名单中
     */
    public boolean currentTruckIsUploadLog() {
        // The list is read from the disk cache under "DATA_DICT" and cast to ArrayList<String>. An
        // absent or empty list gives false; otherwise the result is an equals-based lookup of the
        // vehicle number.
        String vehicle_no = AppCache.getVehicleNo();
        ArrayList<String> datas = (ArrayList<String>) CacheDiskUtils.getInstance().getSerializable("DATA_DICT");
        if (datas == null || datas.isEmpty()) {
            return false;
        }
        return datas.contains(vehicle_no);
    }

}
