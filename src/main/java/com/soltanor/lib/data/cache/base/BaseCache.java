/*
 * Wraps one private SharedPreferences file, named at construction, behind typed protected getters
 * and setters that subclasses build keyed settings on. Every call looks the file up again through
 * the application held by ContextUtils, so that field must be set before any read or write.
 * Setters commit with apply(), which updates the in-memory values at once and writes to disk in
 * the background.
 */
package com.soltanor.lib.data.cache.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltanor.lib.base.utils.ContextUtils;

public class BaseCache {

    private String configFileName;

    public BaseCache(String configFileName) {
        this.configFileName = configFileName;
    }

    /**
     * Fetched on every call rather than kept in a field; within one process Android hands back the
     * same instance for the same file name.
     */
    private SharedPreferences getPreference() {
        return ContextUtils.application.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
    }

    /**
     * The one-argument getters fall back to false, null, 0, 0L or 0f when the key is absent.
     */
    protected boolean getBoolean(String key) {
        return getPreference().getBoolean(key, false);
    }

    protected boolean getBoolean(String key, boolean defaultConfig) {
        return getPreference().getBoolean(key, defaultConfig);
    }

    protected void setBoolean(String key, boolean value) {
        getPreference().edit().putBoolean(key, value).apply();
    }


    protected String getString(String key) {
        return getPreference().getString(key, null);
    }

    protected String getString(String key, String defaultConfig) {
        return getPreference().getString(key, defaultConfig);
    }

    protected void setString(String key, String value) {
        getPreference().edit().putString(key, value).apply();
    }

    protected int getInt(String key) {
        return getPreference().getInt(key, 0);
    }

    /**
     * Reading a key that holds a value of another type throws ClassCastException; it is caught
     * here, its stack trace is printed and 0 is returned.
     */
    protected int getInt(String key, int defaultConfig) {
        try {
            return getPreference().getInt(key, defaultConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    protected void setInt(String key, int value) {
        getPreference().edit().putInt(key, value).apply();
    }


    protected long getLong(String key) {
        return getPreference().getLong(key, 0);
    }

    protected long getLong(String key, long defaultConfig) {
        return getPreference().getLong(key, defaultConfig);
    }

    protected void setLong(String key, long value) {
        getPreference().edit().putLong(key, value).apply();
    }

    protected float getFloat(String key) {
        return getPreference().getFloat(key, 0);
    }

    protected float getFloat(String key, float defaultConfig) {
        return getPreference().getFloat(key, defaultConfig);
    }

    protected void setFloat(String key, float value) {
        getPreference().edit().putFloat(key, value).apply();
    }
}
