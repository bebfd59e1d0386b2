package com.soltanor.lib.base.utils;

import com.soltanor.lib.base.BaseApplication;

/**
 * 全局 Application 持有者
 * Set once by BaseApplication.onCreate, before any other class reads it.
 */
public class ContextUtils {
    public static BaseApplication application;

    private ContextUtils() {
    }

    public static void init(BaseApplication app) {
        application = app;
    }
}
