package com.soltanor.lib.base;

/**
 * The lib.base application alone (BaseApplication.onCreate: ContextUtils, ARouter), for tests
 * that need ContextUtils.application without the app's own start-up.
 */
public class BaseTestApplication extends BaseApplication {
}
