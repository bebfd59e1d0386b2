/*
 * Application entry point: onCreate sets up properties, the log uploader and an app-config
 * request, and initAfterAgreed later installs crash reporting, clears stored tasks and starts a
 * device heartbeat. The heartbeat runs on InnerHandler. Resuming an activity schedules a message
 * after 1 s, and each message publishes one heartbeat off the main thread and schedules the next
 * after 3 s. Pausing an activity removes the pending message. writeThrowable forwards to the
 * default handler captured in onCreate, so onCreate must run before initAfterAgreed replaces that
 * handler.
 */
package com.soltanor.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.soltanor.lib.base.BaseApplication;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.base.utils.NetWorkUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.base.utils.VoiceUtils;
import com.soltanor.lib.data.AppProperties;
import com.soltanor.lib.data.bean.AppConfigBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.AppConfigUtils;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.mqtt.MqttManager;
import com.soltanor.lib.task.BusinessService;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.utils.AppUtils;
import com.taldator.loglib.LogUtils;
import com.taldator.loglib.ParseResult;
import com.taldator.loglib.lib_interface.DynamicParameterPropertiesCallBack;

import io.reactivex.disposables.Disposable;

import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalApplication extends BaseApplication {
    private static final String TAG = "LocalApplication";

    /**
     * Set in onCreate; getInstance returns null to anything that calls it earlier.
     */
    private static LocalApplication instance;

    public static LocalApplication getInstance() {
        return instance;
    }

    /**
     * The default uncaught-exception handler that existed before initAfterAgreed installed its
     * own; writeThrowable forwards to it so the platform's normal crash handling still happens
     * after the upload.
     */
    private Thread.UncaughtExceptionHandler handler;
    /**
     * Created while the application object is constructed, so it is bound to the looper of the
     * thread that builds the application; its messages drive the heartbeat loop.
     */
    private InnerHandler innerHandler = new InnerHandler(this);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Captured here, before initAfterAgreed replaces it; capturing it after the replacement
        // would make writeThrowable forward each crash back to itself.
        handler = Thread.getDefaultUncaughtExceptionHandler();

        AppProperties.init();
        // Set before initLogUtils, whose callbacks later ask
        // ContextUtils.application.getAppBridge() for the channel name and API URL.
        setAppBridge(new AppBridgeImpl());

        // 清除跟随车的 cache
        AppCache.clearFollowingModelBean();

        initLogUtils();
        //初始化配置
        HttpManager.getInstance().requestAppConfigMsg(this, new HttpCallback<AppConfigBean>() {
            @Override
            public void onStart(Disposable d) {
            }

            @Override
            public void onSuccess(AppConfigBean data, String requestUrl, String requestParams) {
                Log.i(TAG, "onSuccess: " + "\n" + data.getResultData());
                // Only a successful response replaces the shared config bean; failure and error
                // just log, leaving whatever it held before.
                AppConfigUtils.getInstance().appConfigBean = data;
            }

            @Override
            public void onFailure(BaseResp resp) {
                Log.i(TAG, "onFailure: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

        // 设置到达目的地的 cache
        AppCache.setReachTarget(false);

    }

    private void initLogUtils() {
        LogUtils.getInstance().init(this,
                new DynamicParameterPropertiesCallBack() {
                    @Override
                    public JSONObject getParams() {
                        // Built fresh on every call, so each log upload carries the task and time
                        // current at that moment; the same version code is sent as both appVersion
                        // and softVersion.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            if (TaskExecutor.getInstance().getCurrTask() != null) {
                                jsonObject.put("appTaskId", TaskExecutor.getInstance().getCurrTask().getTaskId());
                            } else {
                                // 当前没有任务时, task id 设为 0
                                jsonObject.put("appTaskId", "0");
                            }

                            Log.i("selectTask", "getParams: machNo " + AppCache.getVehicleNo());
                            jsonObject.put("machNo", AppCache.getVehicleNo());
                            jsonObject.put("appVersion", AppUtils.getVersionCode(ContextUtils.application));
                            jsonObject.put("paramTime", System.currentTimeMillis());
                            jsonObject.put("softVersion", AppUtils.getVersionCode(ContextUtils.application));
                            jsonObject.put("appChannel", ContextUtils.application.getAppBridge().getChannelName());
                        } catch (JSONException e) {
                            // On a JSON error the object is still returned, holding whatever
                            // fields were put before the failure, never null.
                            e.printStackTrace();
                        }
                        return jsonObject;
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> map = new HashMap<>();
                        // The cached token is read on each call, so a token refreshed after
                        // startup is used by later uploads.
                        map.put("Authorization", AppCache.getToken());
                        map.put("Content-Type", "application/json; charset=utf-8");
                        return map;
                    }

                    @Override
                    public String getHostUrl() {
                        // No separator is added between the base URL and the log path, so the
                        // bridge's API URL must supply the trailing slash.
                        return ContextUtils.application.getAppBridge().getApiUrl() + "outside/iecsApp/insertIecsAppLog";
                    }

                    @Override
                    public boolean isShowLog() {
                        return true;
                    }

                    @Override
                    public ParseResult parseResp(Object resp) {
                        return null;
                    }
                });
    }

    /**
     * Each call registers one more lifecycle callback, so a second call would schedule two
     * heartbeat messages on every resume.
     */
    public void initAfterAgreed() {
        // 初始化 SDK
        doInitSDK();

        // 设置全局异常监听
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> writeThrowable(e));
        VoiceUtils.init();

        // 数据库操作
        ThreadUtils.execute(() -> {
            // These steps run as one task handed to ThreadUtils.execute, in this order: last task
            // state reset to 0, a log uploaded, all stored tasks deleted, then the router and
            // utility library initialised.
            AppCache.setLastTaskState(0);
            HttpManager.uploadLog("触发删除任务 LocalApplication -> onCreate");
            // 清理所有任务
            DatabaseManager.deleteTaskAll();
            // 初始化路由
            ARouter.init(LocalApplication.this);
            // 初始化 AndroidUtilCode
            Utils.init(LocalApplication.this);
        });

        AppCache.setCurrTaskNode("");


        // 上报设备心跳
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("Adam", activity.getLocalClassName() + "--> onActivityResumed");
                // First heartbeat comes 1 s after a resume; pushDeviceHeard then keeps
                // rescheduling itself every 3 s.
                innerHandler.sendEmptyMessageDelayed(InnerHandler.WHAT_DEVICE_HEARD, 1000);

            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("Adam", activity.getLocalClassName() + "--> onActivityPaused");
                // Removing the pending message breaks the self-rescheduling loop, so heartbeats
                // stop while no activity is resumed.
                innerHandler.removeMessages(InnerHandler.WHAT_DEVICE_HEARD);

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Nothing is started on first launch. MainReceiver calls this on every alarm tick, so repeated
     * calls to BusinessService.startService and MainService.startService must be harmless.
     */
    public static void startServices() {
        if (!AppCache.isFirstLaunch()) {
            BusinessService.startService();
            // 守护服务：定时拉起业务服务，并记录网络变化
            MainService.startService();
        }
    }

    /**
     * Only BusinessService is stopped; MainService keeps running, and its one-minute alarm can
     * start BusinessService again through startServices.
     */
    public static void stopServices() {
        BusinessService.stopService();
    }

    private void writeThrowable(Throwable e) {
        if (e != null) {
            try {
                e.printStackTrace();

                // The stack trace is rendered to a string and re-read line by line, so every line,
                // the last included, ends in a newline before the text is uploaded and written to
                // the log file.
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
                printWriter.flush();

                LineNumberReader reader = new LineNumberReader(new StringReader(writer.toString()));
                StringBuilder content = new StringBuilder();
                String str = reader.readLine();
                while (str != null) {
                    content.append(str).append("\n");
                    str = reader.readLine();
                }

                HttpManager.uploadLog("App崩溃：" + content.toString());
                FileUtils.writeLog("App崩溃：" + content.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Forwarding to the previous handler lets the platform finish the crash; a null
            // throwable skips both the logging and the forwarding.
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    private void pushDeviceHeard() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {

                // When offline or without a vehicle number this tick publishes nothing, but the
                // reschedule after the task still happens.
                if (!NetWorkUtils.isNetworkConnected(LocalApplication.this)) {
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                String vehicleNo = AppCache.getVehicleNo();
                if (StringUtils.isEmpty(vehicleNo)) {
                    return;
                }

                jsonObject.addProperty("pid", 547);
                jsonObject.addProperty("machNo", vehicleNo);
                jsonObject.addProperty("machType", AppProperties.getTruckType().toUpperCase());
                jsonObject.addProperty("resultHost", "");
                jsonObject.addProperty("resultPort", "");
                jsonObject.addProperty("curTime", System.currentTimeMillis());


                // Topic is device_heart/ followed by the vehicle number, and the payload is the
                // JSON built above.
                MqttManager.get().publish("device_heart/" + AppCache.getVehicleNo(), 547, vehicleNo, jsonObject.toString());
            }
        });
        // Scheduled on every call and outside the background task, so the 3 s loop continues
        // whatever the network state until an activity pause removes the message.
        innerHandler.sendEmptyMessageDelayed(InnerHandler.WHAT_DEVICE_HEARD, 3000);
    }

    private static class InnerHandler extends Handler {
        private static final int WHAT_DEVICE_HEARD = 1;

        /**
         * Weak reference so pending delayed messages do not keep the application object reachable;
         * once it has been collected, the message is dropped.
         */
        private WeakReference<LocalApplication> reference;

        public InnerHandler(LocalApplication app) {
            reference = new WeakReference<>(app);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DEVICE_HEARD) {
                LocalApplication app = reference.get();
                if (app != null) {
                    app.pushDeviceHeard();
                }
            }
        }
    }
}
