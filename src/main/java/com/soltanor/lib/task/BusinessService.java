/*
 * Subscribes a long-running Android service to named LiveDataBus channels and, once subscribed,
 * connects MQTT. Each String observer receives a raw message from one channel and hands it to a
 * model singleton: car location, electronic fence, UWB path, realtime data, facility location or
 * task removal. Most observers move their work onto ThreadUtils.execute, because LiveData calls
 * onChanged on the main thread. The Long observer reads values from the path-deviation channel and
 * asks TaskModel for route planning at most about once per 10,000 units of that value. The static
 * start and stop helpers build an explicit Intent from the application context held in
 * ContextUtils.
 */
package com.soltanor.lib.task;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soltanor.lib.base.BaseService;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.data.mqtt.MqttManager;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.data.bean.IecsInitiativeNewBean;
import com.soltanor.lib.data.bean.map.MapDeviceLocationBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.model.carlocation.CarLocationModel;
import com.soltanor.lib.task.model.electronicfence.ElectronicFenceModel;
import com.soltanor.lib.task.model.map_helper.MapHelper;
import com.soltanor.lib.task.model.realtime.RealtimeModel;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.TaskModel;
import com.soltanor.lib.task.model.uwbpath.UwbPathModel;
import com.soltanor.lib.task.utils.Arith;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务相关的Service
 */
public class BusinessService extends BaseService {
    private static final String TAG = "BusinessService";
    private long disconnectTime = 0;

    /**
     * Logs the raw payload, then passes it unparsed to CarLocationModel, which does all of the
     * parsing.
     */
    private Observer<String> locationObserver = new Observer<String>() {
        @Override
        public void onChanged(final String businessData) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils.writeLog("收到位置数据：" + businessData);
                    CarLocationModel.getInstance().onReceiveCarLocationData(businessData);
                }
            });
        }
    };

    /**
     * Posts a GPS fix over HTTP only when both coordinates are present and the point lies inside
     * MapHelper.wharfArea(); any other fix is dropped.
     */
    private Observer<String> gpsLocationObserver = new Observer<String>() {
        @Override
        public void onChanged(final String businessData) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A payload that is not valid JSON throws JSONException here and is only
                        // printed. optString returns an empty string for a missing key, and the
                        // emptiness checks below catch that case.
                        JSONObject jsonObject = new JSONObject(businessData);
                        String longitude = jsonObject.optString("longitude");
                        String latitude = jsonObject.optString("latitude");
                        if (!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude)
                                && MapHelper.PtInPolygon(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude), 0), MapHelper.wharfArea())) {
                            CarLocationModel.postGpsLocationByHttp(businessData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * 单独主题收到交通信号
     */
    private Observer<String> trafficLightObserver = new Observer<String>() {
        // Only writes the received traffic-control payload to the log file; no model is notified.
        @Override
        public void onChanged(final String businessData) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils.writeLog("单独主题收到交通控制数据：" + businessData);
                }
            });
        }
    };

    /**
     * 单独主题收到总任务数据
     */
    private Observer<String> taskDataObserver = new Observer<String>() {
        @Override
        public void onChanged(final String businessData) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    /**
     * 单独主题收到电子围栏
     */
    private Observer<String> electronicFenceObserver = new Observer<String>() {
        @Override
        public void onChanged(final String businessData) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils.writeLog("收到电子围栏数据：" + businessData);
                    ElectronicFenceModel.getInstance().onReceiveElectronicFenceData(businessData);
                }
            });
        }
    };

    /**
     * 单独主题收到UWB路径规划
     */
    private Observer<String> uwbRoadPlanningObserver = new Observer<String>() {
        @Override
        public void onChanged(final String businessData) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils.writeLog("收到UWB路径规划数据：" + businessData);
                    UwbPathModel.getInstance().onReceiveUWBPathData(businessData);
                }
            });
        }
    };

    /**
     * 单独主题收到实时工况
     */
    private Observer<String> realtimeCalculateObserver = new Observer<String>() {
        // Hands the payload straight to RealtimeModel on the worker thread, with no logging.
        @Override
        public void onChanged(final String businessData) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    RealtimeModel.getInstance().onReceiveRealtimeData(businessData);
                }
            });
        }
    };

    /**
     * Start value of the current 10-second window; null means no window is open.
     */
    private Long time;
    /**
     * 申请路径规划，每隔10秒发送一次
     */
    private Observer<Long> applyRoutePlanning = new Observer<Long>() {
        @Override
        public void onChanged(Long strings) {
            // Values are ignored while the target is reached, and also unless the current task's
            // status is exactly 3 or 300.
            if (AppCache.isReachTarget()) {
                return;
            }
            TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
            if (currTask == null || (currTask.getTaskStatus() != 3 && currTask.getTaskStatus() != 300)) {
                return;
            }
            // The first value after a reset opens the window. Example: time = 1000. A later value
            // whose Arith.sub difference from 1000 exceeds 10 * 1000, such as 12500, triggers
            // applyRoutePlanning and resets time to null, so the next value opens a new window.
            if (time == null) {
                time = strings;
            }
            if (Arith.sub(strings, time) > 10 * 1000) {
                TaskModel.getInstance().applyRoutePlanning();
                time = null;
            }
        }
    };
    /**
     * Parses the message with Gson into MapDeviceLocationBean and reposts a non-null bean on the
     * "map_facility_location" channel. Every exception is caught and printed, so a malformed
     * message is dropped silently.
     */
    private Observer<String> deviceLocationObserver = message -> {
        if (!TextUtils.isEmpty(message)) {
            try {
                Gson gson = new Gson();
                MapDeviceLocationBean bean = gson.fromJson(message, MapDeviceLocationBean.class);
                if (bean != null) {
                    LiveDataBus.get().getChannel("map_facility_location").postValue(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Public so it can be reached outside the class. Malformed JSON returns early, and only a
     * non-null bean reaches TaskModel.iecsInitiativeMsg.
     */
    public Observer<String> removeTaskObserver = smg -> {
        if (!StringUtils.isEmpty(smg)) {
            IecsInitiativeNewBean newBean;
            try {
                newBean = new Gson().fromJson(smg, IecsInitiativeNewBean.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
                return;
            }
            if (newBean != null) {
                TaskModel.getInstance().iecsInitiativeMsg(newBean);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Each observe call uses this service as the LifecycleOwner, so the observers stay active
        // only while the service lifecycle is active. The numeric channel names pair each message
        // code with one observer.
        LiveDataBus.get().getChannel("iot_receive_518_data", String.class).observe(this, trafficLightObserver);
        LiveDataBus.get().getChannel("iot_receive_520_data", String.class).observe(this, electronicFenceObserver);
        LiveDataBus.get().getChannel("iot_receive_522_data", String.class).observe(this, uwbRoadPlanningObserver);
        LiveDataBus.get().getChannel("iot_receive_610_data", String.class).observe(this, realtimeCalculateObserver);
        LiveDataBus.get().getChannel("iot_receive_541_data", String.class).observe(this, deviceLocationObserver);
        // The only channel observed with Long values; it drives the route-planning throttle above.
        LiveDataBus.get().getChannel("map_on_path_deviation", Long.class).observe(this, applyRoutePlanning);
        LiveDataBus.get().getChannel("iot_receive_544_data", String.class).observe(this, removeTaskObserver);
        LiveDataBus.get().getChannel("iot_receive_711_data", String.class).observe(this, locationObserver);
        LiveDataBus.get().getChannel("gps_location", String.class).observe(this, gpsLocationObserver);
        // 连接 MQTT，收到的消息经 PreHandler 分发到上面的通道
        MqttManager.connect();
    }

    /**
     * Starts the service from the application context, so no Activity is needed; calling it again
     * while the service runs does not run onCreate a second time.
     */
    public static void startService() {
        Intent intent = new Intent(ContextUtils.application, BusinessService.class);
        ContextUtils.application.startService(intent);
    }

    /**
     * Stopping ends the service lifecycle, which removes every observer registered in onCreate.
     */
    public static void stopService() {
        Intent intent = new Intent(ContextUtils.application, BusinessService.class);
        ContextUtils.application.stopService(intent);
    }
}
