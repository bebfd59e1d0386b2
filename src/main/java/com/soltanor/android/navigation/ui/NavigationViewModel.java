/*
 * Keeps the navigation map view and panel text in step with events from the shared LiveDataBus.
 * initData looks up eight named channels and adds each one as a source of the MediatorLiveData
 * performLogic. Those sources are observed only while performLogic has an active observer. Most
 * observers pass their payload on to actionCallback and drop it when no callback has been set
 * through setAction. The position, task and panel observers also store currLocation, currTask and
 * roads, or write display strings into the ViewData singleton, even when no callback is set. Panel
 * updates may also queue a spoken turn prompt.
 */
package com.soltanor.android.navigation.ui;

import android.app.Application;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.soltanor.android.navigation.utils.Utils;
import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.base.utils.BusMutableLiveData;
import com.soltanor.lib.base.utils.DTUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.data.bean.map.MapCarLocationBean;
import com.soltanor.lib.data.bean.map.MapLineBean;
import com.soltanor.lib.data.bean.map.MapPanelInfo;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.resp.TemporaryParkingAreaBean;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.Arith;
import com.velvelin.pixelmap.bean.CarLocation;
import com.velvelin.pixelmap.interfaces.OnDataChangeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NavigationViewModel extends BaseViewModel {

    private static final String TAG = "NavigationViewModel";

    /**
     * Holds the road name last spoken by speakRoadInfo. A new prompt is queued only when the next
     * road's name differs from this one, so each road is announced once in a row.
     */
    private String lastHintRoadName;

    /**
     * Receives every map-side update. It stays null until setAction is called, and each use is
     * guarded, so earlier events reach only this model's own fields and ViewData.
     */
    private OnDataChangeListener actionCallback;

    //__________________监听信号__________________//
    //汇总各监听源
    public MediatorLiveData<String> performLogic = new MediatorLiveData<>();
    //上一个道路id
    public String lastRoadId;
    //当前位置
    public MapCarLocationBean currLocation = null;
    //当前路径规划
    public List<MapTaskDataBean.Road> roads = null;
    //当前位置在路径的下标
    public int roadIndex = 0;
    //当前任务数据
    public MapTaskDataBean.Resultdata currTask = null;

    //红绿灯
    public ObservableField<Integer> trafficLightResId = new ObservableField<>();

    //连续进入路口
    public boolean crossingHint = false;


    /**
     * Registering the bus sources here means each instance subscribes exactly once, for its whole
     * lifetime.
     */
    public NavigationViewModel(@NonNull Application application) {
        super(application);
        initData();
    }

    public void setAction(OnDataChangeListener action) {
        actionCallback = action;
    }

    /**
     * Each getChannel call looks up a bus channel by its string key and payload type. The key must
     * match the one the publisher posts to, or the observer below never fires.
     */
    private void initData() {
        BusMutableLiveData<String> clearMap = LiveDataBus.get().getChannel("clear_map_box", String.class);
        BusMutableLiveData<MapCarLocationBean> realTimePosition = LiveDataBus.get().getChannel("map_realtime_position", MapCarLocationBean.class);
        BusMutableLiveData<Object> trafficLight = LiveDataBus.get().getChannel("map_traffic_light", Object.class);
        BusMutableLiveData<MapTaskDataBean> mapTask = LiveDataBus.get().getChannel("map_task_data", MapTaskDataBean.class);
        BusMutableLiveData<Object> uwbPath = LiveDataBus.get().getChannel("map_uwb_path_planning", Object.class);
        BusMutableLiveData<TemporaryParkingAreaBean> parkingArea = LiveDataBus.get().getChannel("map_temporary_parking_area", TemporaryParkingAreaBean.class);
        BusMutableLiveData<Object> updatePersonnelCoordinate = LiveDataBus.get().getChannel("map_update_personnel_coordinate", Object.class);
        BusMutableLiveData<Object> updatePanelInfo = LiveDataBus.get().getChannel("map_update_panel_info", Object.class);

        //车辆位置
        performLogic.addSource(realTimePosition, new Observer<MapCarLocationBean>() {
            @Override
            public void onChanged(MapCarLocationBean bean) {
                Log.d("TraceNav", "===================>A");
                // Updates without a point are logged and ignored, so currLocation keeps its
                // previous value.
                if (bean != null && bean.getPoint() != null) {
                    currLocation = bean;

                    //设置车速
                    setCarSpeed(bean.getSpeed());
                    if (null != actionCallback) {
                        // The view gets a CarLocation built from the point's x and y, heading, seq
                        // and roadId, and then the list of surrounding vehicles taken from the
                        // bean's extend data.
                        actionCallback.onChangeLocation(new CarLocation(bean.getPoint().getX(), bean.getPoint().getY(),
                                bean.getHeading(), bean.getSeq(), bean.getRoadId()));
                        actionCallback.showOtherCar(bean.getExtend().getAroundVehicleList());
                    }
                } else {
                    Log.e(TAG, "未收到定位数据");
                }
            }
        });
        //接收线路
        performLogic.addSource(mapTask, new Observer<MapTaskDataBean>() {
            @Override
            public void onChanged(MapTaskDataBean bean) {
                // The task is passed to TaskExecutor before the line check, so a task with no line
                // or a null one still replaces the executor's map data.
                currTask = bean.getResultData();
                TaskExecutor.getInstance().setTaskMapData(currTask);
                if (currTask != null && currTask.getLine() != null && !currTask.getLine().isEmpty()) {
                    // clear() must run before roads is assigned, because it sets roads to null,
                    // resets roadIndex and the other route state, and tells the view to drop its
                    // task data. Calling it afterwards would wipe the new route.
                    clear();
                    roads = currTask.getRoads();
                    // The line's coordinates are truncated to int points before they are handed to
                    // the view as the route.
                    List<Point> points = transform(currTask.getLine());
                    if (null != actionCallback) {
                        actionCallback.onLineSet(points);
                    }
                } else {
                    LogUtils.d("无路径规划");
                }
            }
        });
        //接收UWB路径
        performLogic.addSource(uwbPath, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (null != actionCallback) {
                    // The payload is passed on as a raw List, with no check on its element types.
                    actionCallback.setUwbPathPoints((List) o);
                }
            }
        });

        //红绿灯
        performLogic.addSource(trafficLight, new Observer<Object>() {
            @Override
            public void onChanged(Object t) {
                List lights = (List) t;
                if (null != actionCallback) {
                    actionCallback.showTrafficLight(lights);
                }
            }
        });

        //临时停车区域
        performLogic.addSource(parkingArea, new Observer<TemporaryParkingAreaBean>() {
            @Override
            public void onChanged(TemporaryParkingAreaBean t) {
                if (null != actionCallback) {
                    actionCallback.showParkingArea(t);
                }
            }
        });

        //清除
        performLogic.addSource(clearMap, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (null != actionCallback) {
                    actionCallback.clear(s);
                }
            }
        });


        //更新泊位人员坐标
        performLogic.addSource(updatePersonnelCoordinate, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (actionCallback != null) {
                    List list = (List) o;
                    // Any exception thrown by the view while it updates personnel positions is
                    // printed and swallowed, so it does not leave this observer.
                    try {
                        actionCallback.updatePersonnelCoordinate(list);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        //面板信息
        performLogic.addSource(updatePanelInfo, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                MapPanelInfo panelInfo = (MapPanelInfo) o;
                if (panelInfo != null) {
                    //重新规划路线
                    if (panelInfo.getRefreshPath()) {
                        Log.i("YYYYY", "initData: 重新路劲规划请求");
                        crossingHint=false;
                        LiveDataBus.get().getChannel("map_on_path_deviation", Long.class).postValue(System.currentTimeMillis());
                        //清空语音播报队列任务线程
                        VoiceQueueManager.getInstance().clearQueue("taskTips");
                        clearLeftBar();
                    }

                    //预期到达时间
                    String expectedTime = DTUtils.getHHmmTime(panelInfo.getPredictTime());
                    ViewData.getInstance().setPredictTime(expectedTime);

                    //待命时间
                    TaskEntity currTaskTask = TaskExecutor.getInstance().getCurrTask();
                    if (currTaskTask != null) {
                        String waitTime = currTaskTask.getAwaitTime() + "分钟";
                        ViewData.getInstance().setWaitTime(waitTime);
                        ViewData.getInstance().setShowWaitTime(panelInfo.isShowWaitTime());
                    }


                    //剩余里程
                    double distance = panelInfo.getRemainDistance();
                    //剩余里程保留一位小数
                    if (distance != 0) {
                        DecimalFormat df = new DecimalFormat("0.0 ");
                        String formatDistance = df.format(distance / 1000);
                        distance = Double.parseDouble(formatDistance);
                    }
                    ViewData.getInstance().setRemainDistance(String.valueOf(distance));

                    //任务结束时间
                    Log.i(TAG, "initData: "+panelInfo.getDeviceRequire());
                    // A deviceRequire value of 0 shows as "--:--". Any other value is formatted as
                    // HH:mm.
                    String deviceRequire = panelInfo.getDeviceRequire() == 0 ? "--:--" : DTUtils.getHHmmTime(panelInfo.getDeviceRequire());
                    ViewData.getInstance().setTaskEndTime(deviceRequire);

                    //前端道路名字
                    MapCarLocationBean.NextRoad nextRoad = panelInfo.getNextRoad();
                    // Name, distance, turn arrow and voice prompt are only updated when nextRoad
                    // is present. speakRoadInfo depends on this, because it reads nextRoad without
                    // a null check.
                    if (nextRoad != null) {
                        String nextRoadName = StringUtils.isEmpty(nextRoad.getNextRoadName()) ? "--" : nextRoad.getNextRoadName();
                        ViewData.getInstance().setFrontRoadName(nextRoadName);

                        //前端道路距离
                        String distances = nextRoad.getMeters();
                        ViewData.getInstance().setFrontRoadDistance(distances);

                        //道路转向
                        if (actionCallback != null) {
                            actionCallback.showDirection(nextRoad.getDirection());
                        }
                        //进入道路语音播报
                        speakRoadInfo(panelInfo);
                    }

                    //当前道路名字
                    String roadName = StringUtils.isEmpty(panelInfo.getRoadName()) ? null : panelInfo.getRoadName();
                    ViewData.getInstance().setRoadName(roadName);

                }
            }
        });

    }

    /**
     * 语音播报：前方路口
     */
    private void speakRoadInfo(MapPanelInfo panelInfo) {
        MapCarLocationBean.NextRoad nextRoad = panelInfo.getNextRoad();
        String  turnText = Utils.getTurnText(nextRoad.getDirection());
        // Direction codes that Utils.getTurnText does not map return null, and then no prompt is
        // made at all.
        if(turnText==null) return;
        String content="前方路口"+ turnText;
        // A prompt is queued only when the next road has a non-empty name that differs from
        // lastHintRoadName. For example, direction 2 toward road "A" queues "前方路口左转进入A", and later
        // updates still naming "A" queue nothing. A turn with no road name is never spoken.
        if (!StringUtils.isEmpty(nextRoad.getNextRoadName()) && !nextRoad.getNextRoadName().equals(lastHintRoadName)) {
            content += "进入" + nextRoad.getNextRoadName();
            lastHintRoadName = nextRoad.getNextRoadName();
            //播报
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", content, 0));
            //标记已提示路口
            crossingHint = true;
        }
    }


    /**
     * 下标转换
     */
    private List<Point> transform(List<MapLineBean> lines) {
        // Each (int) cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3. The point
        // order follows the line order.
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            MapLineBean lineBean = lines.get(i);
            points.add(new Point((int) lineBean.getX(), (int) lineBean.getY()));
        }
        return points;
    }

    private void clearLeftBar() {
        if (actionCallback != null) {
            actionCallback.clearLeftBar();
        }
    }

    public void setCarSpeed(double carSpeed) {
        // Multiplying by 3600/1000 scales the value by 3.6, so 5.0 becomes 18.0 before
        // Arith.double2 is applied. Any result that is not positive is shown as "0".
        carSpeed = Arith.double2(carSpeed * 3600 / 1000);
        String speed = carSpeed > 0 ? String.valueOf(carSpeed) : "0";
        ViewData.getInstance().setSpeed(speed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The vehicle number from AppCache is shown, or "--" when it is empty. The map is only
        // centred when no position has arrived since creation or since the last clear().
        super.onResume();
        String vehicleNo = AppCache.getVehicleNo();
        if (null != actionCallback) {
            actionCallback.showCarNo(TextUtils.isEmpty(vehicleNo) ? "--" : vehicleNo);
            if (null == currLocation) {
                actionCallback.centerMap();
            }
        }
    }

    //清理回退
    public void clear() {
        // Resets the route-tracking state. The task observer calls this before it installs new
        // roads.
        lastRoadId = null;
        currLocation = null;
        roads = null;
        roadIndex = 0;
        crossingHint=false;
        // Like the other callback uses, this is skipped when actionCallback is not set.
        // lastHintRoadName is kept across this reset.
        if (null != actionCallback) {
            actionCallback.clear("ONLY_TASK_DATA");
        }
    }
}
