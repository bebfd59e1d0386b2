package com.soltanor.lib.data;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.soltanor.lib.base.AppBridge;
import com.soltanor.lib.base.BaseApplication;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.LocalDatabase;
import com.soltanor.lib.data.http.HttpManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * lib.data's tests run on the base application (LocalApplication is still left out of the build)
 * with a bridge whose API host is the api_host setting, read as AppBridgeImpl reads it. One API
 * stand-in per test JVM.
 */
public class DataTestApp extends BaseApplication {
    public static ApiStandIn api;

    @Override
    public void onCreate() {
        super.onCreate();
        // as LocalApplication.initAfterAgreed does
        Utils.init(this);
        AppProperties.init();
        appBridge = new AppBridge() {
            @Override public String getChannelCode() { return "test"; }
            @Override public String getChannelName() { return AppProperties.getChannelName(); }
            @Override public String getApiUrl() { return AppProperties.getProperty(AppProperties.P_API_HOST); }
            @Override public boolean isProduce() { return false; }
            @Override public int getCurrTaskRelId() { return 0; }
            @Override public void startBusinessService() { }
            @Override public void startTruckListActivity(Context context) { }
            @Override public void startWorkGuideActivity(Context context) { }
            @Override public void uploadLog(String error) { }
            @Override public String getApplicationId() { return getPackageName(); }
            @Override public double getHeading(double startLat, double startLng, double endLat, double endLng) { return 0; }
        };
    }

    /**
     * Points api_host at the stand-in (started once) and makes HttpManager and DatabaseManager,
     * which are process-wide singletons, build their client and database again for this test's
     * application.
     */
    public static synchronized ApiStandIn reset() throws Exception {
        if (api == null) api = ApiStandIn.start(0);
        System.setProperty(AppProperties.P_API_HOST, api.baseUrl());
        resetClient();
        Field database = DatabaseManager.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(DatabaseManager.getInstance(), LocalDatabase.create(com.soltanor.lib.base.utils.ContextUtils.application));
        return api;
    }

    /** Makes HttpManager build its client again, on the api_host set now. */
    public static void resetClient() throws Exception {
        Field service = HttpManager.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(HttpManager.getInstance(), null);
    }

    /** Runs the main looper while background threads work, until cond holds (at most 10 s). */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
