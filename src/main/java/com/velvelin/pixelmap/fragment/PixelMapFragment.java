/*
 * Runs the pixel-map screen, drawing map data that other code pushes in through the
 * OnDataChangeListener returned by getActionCallback, onto both the full map (through
 * NMapViewConfig) and the rotated mini map. It also turns that data into voice prompts for traffic
 * lights, nearby AIV vehicles and nearby personnel, with per-kind throttling. LiveDataBus channels
 * drive the service-disconnected banner, the location-lost warning and a time-based sign-in
 * dialog; SignInManager drives the same dialog through isShowSignIn. Two main-looper polling
 * loops, started in initView and stopped in onDestroy, fetch the vehicle prompt and the crane
 * guide instruction every 5 seconds.
 */
package com.velvelin.pixelmap.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThrowableUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.soltanor.android.navigation.R;
import com.soltanor.android.navigation.databinding.FragmentPixelMapBinding;
import com.soltanor.android.navigation.utils.Utils;
import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.WebActivity;
import com.soltanor.lib.base.WebInfo;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.MobileUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.base.utils.VoiceUtils;
import com.soltanor.lib.data.bean.map.MapCarLocationBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.AppConfigUtils;
import com.soltanor.lib.data.gps.GPSLocationManager;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.QueryGuideInfoResponseBean;
import com.soltanor.lib.data.http.resp.QueryVehiclePromptResponseBean;
import com.soltanor.lib.data.http.resp.TemporaryParkingAreaBean;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.ui.bean.TaskPlanTypeBean;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.ui.sign.SignInDialog;
import com.soltanor.lib.task.ui.sign.SignInManager;
import com.soltanor.lib.task.utils.PermissionHelper;
import com.soltanor.lib.task.utils.isPadUtils;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;
import com.velvelin.pixelmap.bean.CarLocation;
import com.velvelin.pixelmap.interfaces.OnDataChangeListener;
import com.velvelin.pixelmap.slicemap.NMapViewConfig;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements SignInManager.SignInListener so that, once initObservable registers this fragment,
 * SignInManager can open or close the sign-in dialog through isShowSignIn.
 */
public class PixelMapFragment extends BaseFragment<FragmentPixelMapBinding, PixelMapViewModel> implements SignInManager.SignInListener {

    private static final String TAG = "PixelMapFragment";

    private CustomLoadingShowDialog mCustomLoadingShowDialog;

    private NMapViewConfig mNMapViewConfig;
    private CarLocation mCarLocation;
    /**
     * Rotation in degrees that initView applies to the mini map layout.
     */
    private int miniRotation = -31;
    /**
     * Time of the last located=true event; onResume and each long-no-location toast also reset it,
     * so the 30-second no-location window restarts from those points.
     */
    private long lastReceiveLocationTime = 0;

    /**
     * Tag-stripped text of the last prompt; a new prompt is spoken only when it differs from this,
     * ignoring case.
     */
    private String lastPromptTips; // 上一次提示内容

    /**
     * -1 means no nearby traffic light has been seen yet, so the first nearby light always counts
     * as a change.
     */
    private int lastTrafficSignal = -1;

    /**
     * Runnables posted here run on the main thread; the poll is posted once in initView and
     * re-posted only from the request's onComplete.
     */
    private final Handler queryVehiclePromptHandler = new Handler(Looper.getMainLooper());
    private final Runnable queryVehiclePromptRunnable = new Runnable() {
        @Override
        public void run() {
            queryVehiclePrompt();
        }
    };

    /**
     * Carries both the guide poll and hideGuideInfoRunnable, so removeCallbacks on this handler
     * must name the runnable it means to cancel.
     */
    private final Handler queryGuideInfoHandler = new Handler(Looper.getMainLooper());
    private final Runnable queryGuideInfoRunnable = new Runnable() {
        @Override
        public void run() {
            queryGuideInfo();
        }
    };

    /**
     * Last guide instruction spoken, shared by commands 1, 2 and 3, so the same instruction
     * returned by repeated polls is spoken once.
     */
    private String lastGuideInfo;
    /**
     * Set in onDestroy; a request still in flight then reaches onComplete and returns there
     * instead of scheduling another poll.
     */
    private boolean pollingStopped = false;
    /**
     * Posted 30 s after each guide poll completes and cancelled whenever a poll shows an
     * instruction, so the guide panel hides about 30 s after the last poll that showed one.
     */
    private final Runnable hideGuideInfoRunnable = new Runnable() {
        @Override
        public void run() {
            binding.llInteractContainer.setVisibility(View.GONE);
        }
    };


    /**
     * Entry point for map data sources; callbacks check mNMapViewConfig for null, because it stays
     * null until initView runs.
     */
    public OnDataChangeListener getActionCallback() {
        return onDataChangeListener;
    }

    /**
     * Null until initView has built it around binding.map.
     */
    public NMapViewConfig getNMapViewConfig() {
        return mNMapViewConfig;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pixel_map;
    }

    @Override
    public PixelMapViewModel initViewModel() {
        // Scoped to this fragment, so the map mode read in the click listener survives only as
        // long as the fragment's ViewModel store.
        return new ViewModelProvider(this, getDefaultFactory()).get(PixelMapViewModel.class);
    }

    @Override
    public void initView() {
        Log.e(TAG, "initView");
        binding.setViewData(ViewData.getInstance());

        binding.centerPoint.setVisibility(View.GONE);
        binding.ivMapMode.setVisibility(View.VISIBLE);
        binding.ivMapMode.setOnClickListener(listener);
        binding.ivLocationMode.setOnClickListener(listener);
        binding.miniPixelMapLayout.setRotation(miniRotation);
        binding.tvVehicleNo.setText(AppCache.getVehicleNo());
        // All drawing on the full map goes through this object's marker and line helpers.
        mNMapViewConfig = new NMapViewConfig(binding.map);
        // The mini map and its unfold button are always toggled opposite to each other, so exactly
        // one of them is visible after a tap.
        binding.miniMap.setOnClickListener(view -> {
            binding.miniMap.setVisibility(View.GONE);
            binding.toUnfoldMinoMap.setVisibility(View.VISIBLE);
        });
        binding.toUnfoldMinoMap.setOnClickListener(view -> {
            binding.miniMap.setVisibility(View.VISIBLE);
            binding.toUnfoldMinoMap.setVisibility(View.GONE);
        });

        // 点击联系客服拨打电话功能
        binding.serverPhoneNumber.setOnClickListener(view -> MobileUtils.getInstance().openPhone(requireContext()));

        // 定位图标权限申请
        binding.locationIcon.setOnClickListener(view -> {
            // Opens the app's system settings page only when location is off; when it is on, the
            // tap does nothing.
            if (!PermissionHelper.locationIsOpen()) {
                Uri uri = Uri.parse("package:" + requireActivity().getPackageName());
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                startActivityForResult(intent, 100);
            }
        });

        // 循环轮播tv文字
        String[] arrStr = new String[]{"进箱开锁、人员不下车", "不要关闭App，否则影响进提箱作业", "车辆未出场前，请勿关闭APP", "场区内临时停车时，请不要下车",};
        // Cycles the four safety tips, switching every 5000 ms.
        binding.tvDownUpTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation).setOutAnimation(R.anim.animation_down_up_out_animation).bindData(arrStr).startSwitch(5000L);

        // 点击跳转车辆列表
        binding.tvVehicleNo.setOnClickListener(view -> {
            ContextUtils.application.getAppBridge().startTruckListActivity(requireActivity());
        });

        // 恢复定位
        binding.resetLocation.setOnClickListener(
                view -> {
                    WebActivity.openActivity(getActivity(), new WebInfo("恢复定位", ContextUtils.application.getAppBridge().getApiUrl() + "outside/static/recovery-positioning/index.html"), isPadUtils.isPad(getActivity()));
                }
        );
        // First query of each loop runs right away on the main looper; each later one is scheduled
        // by its request's onComplete.
        queryVehiclePromptHandler.post(queryVehiclePromptRunnable);
        queryGuideInfoHandler.post(queryGuideInfoRunnable);
    }

    @Override
    public void initObservable() {
        // Observing with this fragment as lifecycle owner ties the subscription to the fragment's
        // lifecycle.
        LiveDataBus.get().getChannel("map_service_connect_state_change", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showOffConnectService(aBoolean);
            }
        });

        LiveDataBus.get().getChannel("map_on_check_location", Boolean.class).observe(this, onCheckLocationObserver);
        LiveDataBus.get().getChannel("map_hint_user_click_sign_btn", TaskPlanTypeBean.class).observe(this, hintUserCLickSignBtnObserver);

        // After this call SignInManager can call isShowSignIn on this fragment.
        SignInManager.getInstance().setSignInListener(this);
    }

    /**
     * View changes are wrapped in runOnUiThread and skipped when getActivity() is null, while
     * calls on the map helpers go straight through on the caller's thread.
     */
    OnDataChangeListener onDataChangeListener = new OnDataChangeListener() {

        @Override
        public void onChangeLocation(CarLocation bean) {
            // A null bean is ignored, so the map-mode toggle re-sending an unset mCarLocation
            // draws nothing.
            if (bean != null) {
                if (mNMapViewConfig != null)
                    mNMapViewConfig.getDrawMarkerHelper().addPositionMarker(bean);
                // 保存车辆位置信息，切换地图模式时使用
                mCarLocation = bean;
                // Mini map update is dropped when the fragment is detached, but the full-map
                // marker and mCarLocation were already updated above.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> binding.miniPixelMapLayout.onChangeLocation(bean));
                }
            }
        }

        @Override
        public void onLineSet(List<Point> points) {
            // Only the debug logging is guarded; the points go on to both map layers even when
            // null or empty.
            if (points != null && !points.isEmpty()) {
                for (Point p : points) {
                    Log.d("Adam", "onLineSet -> " + p.toString());
                }
            }
            if (mNMapViewConfig != null)
                mNMapViewConfig.getDrawLineHelper().drawMapLine(points);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> binding.miniPixelMapLayout.drawLine(points));
            }
        }

        @Override
        public void setUwbPathPoints(List<Point> points) {
            if (mNMapViewConfig != null)
                mNMapViewConfig.getDrawLineHelper().drawUwbMapLine(points);
        }

        @Override
        public void clear(String action) {
            LogUtils.e("清理历史数据，恢复初始状态");
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // "ALL" clears both the path and the task panel, "ONLY_PATH" clears the mini
                    // map and the full-map line, and "ONLY_TASK_DATA" clears only the turn icon,
                    // road name, end time, hint and demand-time icon; any other action changes
                    // nothing.
                    if ("ALL".equals(action)) {
                        binding.miniPixelMapLayout.reset();
                        binding.ivTurn.setImageResource(R.mipmap.unknow_turn);
                        binding.tvFrontRoadName.setText("");
                        binding.tvTaskEndTime.setText("--:--");
                        binding.tvHint.setText("");
                        binding.imgDemandTime.setImageResource(R.mipmap.ic_demand_time);
                        if (mNMapViewConfig != null) mNMapViewConfig.getDrawLineHelper().clearMapLine();
                    } else if ("ONLY_PATH".equals(action)) {
                        binding.miniPixelMapLayout.reset();
                        if (mNMapViewConfig != null) mNMapViewConfig.getDrawLineHelper().clearMapLine();
                    } else if ("ONLY_TASK_DATA".equals(action)) {
                        binding.ivTurn.setImageResource(R.mipmap.unknow_turn);
                        binding.tvFrontRoadName.setText("");
                        binding.tvTaskEndTime.setText("--:--");
                        binding.tvHint.setText("");
                        binding.imgDemandTime.setImageResource(R.mipmap.ic_demand_time);
                    }
                });
            }
        }

        @Override
        public void showTrafficLight(List<MapCarLocationBean.TrafficBean> trafficBeanList) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // A null or empty list neither draws lights nor produces any voice prompt.
                    if (trafficBeanList != null && trafficBeanList.size() > 0) {
                        if (mNMapViewConfig != null)
                            mNMapViewConfig.getDrawMarkerHelper().addTrafficLight(trafficBeanList);
                        playTrafficVoice(trafficBeanList);
                    }
                });
            }
        }

        @Override
        public void showCarNo(String carNo) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> binding.tvVehicleNo.setText(carNo));
            }
        }

        @Override
        public void clearLeftBar() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    binding.ivTurn.setImageResource(R.mipmap.unknow_turn);
                    binding.tvFrontRoadName.setText("");
                });
            }
        }

        /**
         * 显示前方拐点的转向图标
         */
        @Override
        public void showDirection(int direction) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    binding.ivTurn.setImageResource(Utils.getTurnImg(direction));
                });
            }
        }

        @Override
        public void showParkingArea(TemporaryParkingAreaBean temporaryParkingAreaBean) {
            // Reads getResultData() from the bean without a null check, so callers must pass a
            // non-null bean.
            if (mNMapViewConfig != null)
                mNMapViewConfig.getDrawLineHelper().drawTempToStop(temporaryParkingAreaBean.getResultData());
        }

        @Override
        public void showOtherCar(List<MapCarLocationBean.AroundVehicleBean> otherCarList) {
            // Only null is filtered; an empty list still reaches showOtherCarList, which may queue
            // an empty safety tip.
            if (otherCarList != null) {
                showOtherCarList(otherCarList);
            }

        }

        @Override
        public void centerMap() {

        }

        @Override
        public void updatePersonnelCoordinate(List<MapCarLocationBean.PersonnelCoordinateBean> personnelCoordinateBeanList) {
            // Guarded here because showPersonnelList dereferences mNMapViewConfig without checking
            // it.
            if (mNMapViewConfig != null) {
                showPersonnelList(personnelCoordinateBeanList);
            }
        }
    };

    /**
     * Time of the last AIV safety prompt, used to throttle showOtherCarList.
     */
    private long lastHintTime = 0;

    /**
     * Time of the last personnel voice prompt; one timestamp shared by the red, yellow and green
     * tiers.
     */
    private long lastHintPersonnelTime = 0;

    // 语音

    public void playTrafficVoice(List<MapCarLocationBean.TrafficBean> trafficBeans) {
        MapCarLocationBean.TrafficBean t = null;
        // Only the first light flagged as nearby is considered; if none is nearby, nothing is
        // queued and lastTrafficSignal keeps its value.
        t = trafficBeans.stream().filter(tt -> tt.isNearby()).findFirst().orElse(null);
        if (t != null) {
            // Example: nearby signals arriving as 0, 0, 1 give the red message, then an empty
            // content, then the yellow message, since any nonzero signal picks the yellow text.
            boolean changed = lastTrafficSignal == -1 || lastTrafficSignal != t.getTrafficSignal();
            lastTrafficSignal = t.getTrafficSignal();
            String content = "", type = "trafficLightTips";
            if (changed) {
                content = t.getTrafficSignal() == 0 ? "前方路口红灯,请停车等待" : "前方路口黄灯,请小心驾驶";
            }
            // Queued on every call that finds a nearby light, with empty content when the signal
            // did not change.
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean(type, content, 0));
        }
    }

    public void showOtherCarList(List<MapCarLocationBean.AroundVehicleBean> otherCarList) {
        // Defaults of 30 and 10 apply when there is no config JSON; optInt also falls back to them
        // when a key is missing.
        int distance = 30, hintInterval = 10;
        JSONObject jsonObject = AppConfigUtils.getInstance().getConstJson();
        if (jsonObject != null) {
            hintInterval = jsonObject.optInt("aroundVehicleInterval", 10);
            distance = jsonObject.optInt("aroundVehicleDistance", 30) ;
        }
        // Example: with an interval of 10, a call 9 s after the last prompt does nothing, and one
        // 11 s after it checks the list again.
        if (System.currentTimeMillis() - lastHintTime > hintInterval * 1000L) {
            boolean hasAiv = false;
            for (MapCarLocationBean.AroundVehicleBean aroundVehicleBean : otherCarList) {
                // The cast applies before the division, so this is integer division: a distance of
                // 2599 gives 25, which passes a 30 limit.
                long distanceMeter = (long) aroundVehicleBean.getDistance() / 100;
                // Becomes true only for a vehicle typed "AIV" within range, and the loop stops at
                // the first match.
                hasAiv |= "AIV".equals(aroundVehicleBean.getVehicleType()) && distanceMeter <= distance;
                if (hasAiv)
                    break;
            }
            String content = "";
            if (hasAiv) {
                content = "周边" + distance + "米范围内有无人驾驶车辆，请注意其行驶方向，注意避让";
            }
            // Queued once per interval even when no AIV matched, in which case content is empty;
            // lastHintTime restarts either way.
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("safetyTips", content, 0));
            lastHintTime = System.currentTimeMillis();
        }
    }

    public void showPersonnelList(List<MapCarLocationBean.PersonnelCoordinateBean> personnelCoordinateBeanList) {
        // Red, yellow and green distance and interval thresholds are read from config on every
        // call.
        int peopleDistance = AppConfigUtils.getInstance().getAroundPeopleDistance("aroundPeopleRedDistance");
        int peopleHintInterval = AppConfigUtils.getInstance().getAroundPeopleVoiceInterval("aroundPeopleRedInterval");
        int peopleYellowDistance = AppConfigUtils.getInstance().getAroundPeopleDistance("aroundPeopleYellowDistance");
        int peopleYellowHintInterval = AppConfigUtils.getInstance().getAroundPeopleVoiceInterval("aroundPeopleYellowInterval");
        int peopleGreenDistance = AppConfigUtils.getInstance().getAroundPeopleDistance("aroundPeopleGreenDistance");
        int peopleGreenHintInterval = AppConfigUtils.getInstance().getAroundPeopleVoiceInterval("aroundPeopleGreenInterval");

        boolean hasHint = false;
        int hintDistance = 0;
        // Each person is tagged with an image type for the marker layer; yellow is the starting
        // value, so the yellow branch leaves it as is.
        for (MapCarLocationBean.PersonnelCoordinateBean personnelCoordinateBean : personnelCoordinateBeanList) {
            double distanceMeter = personnelCoordinateBean.getDistance() / 100;
            String imageType = "around_people_yellow";
            // Red tier always takes over the hint, whatever an earlier person set.
            if (distanceMeter <= peopleDistance) {
                // 红色
                imageType = "around_people_red";
                hasHint = true;
                hintDistance = peopleDistance;
            } else if (distanceMeter <= AppConfigUtils.getInstance().getAroundPeopleDistance("aroundPeopleYellowDistance")) { // 黄色
                // 如果已经有红色
                if (hintDistance != peopleDistance) {
                    hasHint = true;
                    hintDistance = peopleYellowDistance;
                }
            } else if (distanceMeter <= AppConfigUtils.getInstance().getAroundPeopleDistance("aroundPeopleGreenDistance")) { // 绿色
                imageType = "around_people_green";
                // 如果已经有红色或者黄色
                if (hintDistance == peopleDistance || hintDistance == peopleYellowDistance) {

                } else {
                    hasHint = true;
                    hintDistance = peopleGreenDistance;
                }
            } else {
                // Beyond the green distance the person is shown gray and causes no hint.
                imageType = "around_people_gray";
            }
            personnelCoordinateBean.setImageType(imageType);
        }
        // 按最近的距离等级及其间隔进行语音提示
        if (hasHint) {
            long hintTimeInterval = System.currentTimeMillis() - lastHintPersonnelTime;
            // The interval that applies is the tier of the closest hint, in seconds multiplied by
            // 1000; since the timestamp is shared, a recent prompt of any tier delays the next.
            if ((hintDistance == peopleDistance && hintTimeInterval >= peopleHintInterval * 1000L) ||
                    (hintDistance == peopleYellowDistance && hintTimeInterval >= peopleYellowHintInterval * 1000L) ||
                    (hintDistance == peopleGreenDistance && hintTimeInterval >= peopleGreenHintInterval * 1000L)) {
                lastHintPersonnelTime = System.currentTimeMillis();
                VoiceUtils.speak("注意周边" + hintDistance + "米范围内有工作人员");
                HttpManager.uploadLog("语音提示：注意周边" + hintDistance + "米范围内有工作人员");
            }
        }
        // Needs mNMapViewConfig to be non-null; requireNonNull throws if the marker helper is
        // null.
        Objects.requireNonNull(mNMapViewConfig.getDrawMarkerHelper()).addPersonMarker(personnelCoordinateBeanList);

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // ivLocationMode uses this same listener, but only ivMapMode has a branch, so taps on
            // the location icon do nothing here.
            if (v.getId() == R.id.ivMapMode) {
                int mapMode = viewModel.getMapMode();
                // 在模式 0 与模式 1 之间切换
                switch (mapMode) {
                    case PixelMapViewModel.MODEL_NORMAL:
                        ToastHelper.getInstance().show("寻图模式");
                        binding.ivMapMode.setImageResource(R.mipmap.navigation_model);
                        // Leaving normal mode re-pushes the last known car position, so scroll
                        // mode starts from where the car is.
                        if (onDataChangeListener != null) {
                            // 重新设置车辆位置
                            onDataChangeListener.onChangeLocation(mCarLocation);
                        }
                        viewModel.setMapModel(PixelMapViewModel.MODEL_SCROLL);
                        break;
                    case PixelMapViewModel.MODEL_SCROLL:

                        ToastHelper.getInstance().show("导航模式");
                        binding.ivMapMode.setImageResource(R.mipmap.map_model);
                        viewModel.setMapModel(PixelMapViewModel.MODEL_NORMAL);
                        break;
                }
            }
        }
    };


    // 检测是否定位
    private Observer<Boolean> onCheckLocationObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isLocated) {
            // Unboxing means a null value posted on this channel would throw.
            if (isLocated) {
                lastReceiveLocationTime = System.currentTimeMillis();
                binding.ivLocationMode.setImageResource(R.mipmap.location);
                AppCache.getInstance().setIs30SecNoLocation(false);
                binding.resetLocation.setVisibility(View.GONE);
            } else {
                binding.ivLocationMode.setImageResource(R.mipmap.un_location);
                long timeSub = System.currentTimeMillis() - lastReceiveLocationTime;
                AppCache.getInstance().setIs30SecNoLocation(true);
                // Example: last fix at t=0, false at t=31 s shows the toast and moves the
                // timestamp to 31 s, so a false at t=40 s shows nothing; the toast repeats at most
                // every 30 s.
                if (PermissionHelper.locationIsOpen() && GPSLocationManager.getInstances().isGpsEnabled() && timeSub > 30 * 1000) {
                    lastReceiveLocationTime = System.currentTimeMillis();
                    ToastHelper.getInstance().show("由于长时间接收不到定位，请前往停车场与值班人员联系");
                    // 长时间收不到定位，加上恢复定位按钮
                    binding.resetLocation.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private Observer<TaskPlanTypeBean> hintUserCLickSignBtnObserver = new Observer<TaskPlanTypeBean>() {
        @Override
        public void onChanged(TaskPlanTypeBean taskPlanTypeBean) {
            // The map is keyed by plan type; a missing entry counts as not signed in, and only a
            // stored true suppresses the dialog and the spoken hint.
            Boolean aBoolean = SignInManager.getInstance().signInKeyMap.get(taskPlanTypeBean.getPlanType());
            if (aBoolean == null || !aBoolean) {
                HttpManager.uploadLog("显示签到对话框：时间兜底");
                isShowSignIn(taskPlanTypeBean.getPlanType(), true);
                if (!StringUtils.isEmpty(taskPlanTypeBean.getHintMessage()))
                    VoiceUtils.speak(taskPlanTypeBean.getHintMessage());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so the hint reflects a permission change made in
        // settings.
        if (PermissionHelper.locationIsOpen()) {
            binding.tvMandateHint.setVisibility(View.GONE);
        } else {
            binding.tvMandateHint.setVisibility(View.VISIBLE);
        }
        // Restarts the no-location window, so time spent in the background never triggers the
        // toast at once.
        lastReceiveLocationTime = System.currentTimeMillis();
    }

    /**
     * 服务连接是否断开
     *
     * @param isConnect
     */
    private void showOffConnectService(boolean isConnect) {
        if (isConnect) {
            binding.tvOffServer.setVisibility(View.GONE);
        } else {
            binding.tvOffServer.setVisibility(View.VISIBLE);
        }
    }

    private SignInDialog mSignInDialog = null;

    @Override
    public void isShowSignIn(String signInKey, boolean isShow) {

        // Skipped entirely when the app is in the background or the fragment is not attached;
        // nothing is queued for later.
        if (AppUtils.isAppForeground() && isAdded()) {
            requireActivity().runOnUiThread(() -> {
                // 任务状态 8：任务已完成
                if (TaskExecutor.getInstance().getCurrTask().getTaskStatus() == 8) {
                    HttpManager.uploadLog("显示签到对话框,当前任务已经被完成掉了,不需要再显示对话框了");
                    return;
                }
                // Status 8 returns early before either branch runs, so a dialog that is already
                // open is not closed by a hide request either.
                if (isShow) {
                    HttpManager.uploadLog("显示签到对话框");
                    // A hidden dialog is discarded and rebuilt; a visible one is reused and only
                    // gets the new key.
                    if (mSignInDialog != null && mSignInDialog.isHidden()) {
                        mSignInDialog.dismiss();
                        mSignInDialog = null;
                    }
                    if (mSignInDialog == null) {
                        mSignInDialog = SignInDialog.newInstance(new SignInDialog.SignInListener() {
                            @Override
                            public void onStart() {
                                // Any earlier loading dialog is dismissed first, so at most one
                                // loading dialog is referenced at a time.
                                if (mCustomLoadingShowDialog != null) {
                                    mCustomLoadingShowDialog.dismiss();
                                    mCustomLoadingShowDialog = null;
                                }
                                mCustomLoadingShowDialog = DialogHelper.showLoadingIrrevocable(requireActivity(), "请稍后...");
                                mCustomLoadingShowDialog.show();
                            }

                            @Override
                            public void signInSuccess(String key, SignInDialog signInDialog) {
                                HttpManager.uploadLog("签到成功");
                                // Marking the key true stops hintUserCLickSignBtnObserver from
                                // showing the dialog again for that plan type.
                                SignInManager.getInstance().signInKeyMap.put(key, true);
                                if (mCustomLoadingShowDialog != null) {
                                    mCustomLoadingShowDialog.dismiss();
                                    mCustomLoadingShowDialog = null;
                                }
                                if (mSignInDialog != null) {
                                    mSignInDialog.dismiss();
                                    mSignInDialog = null;
                                }
                                ToastUtils.showLong("上报成功");
                            }

                            @Override
                            public void signFailure(String desc) {
                                HttpManager.uploadLog("签到失败：" + desc);
                                if (mCustomLoadingShowDialog != null) {
                                    mCustomLoadingShowDialog.dismiss();
                                    mCustomLoadingShowDialog = null;
                                }
                                // On failure the sign-in dialog stays open, so the user can retry
                                // after closing the alert.
                                DialogHelper.showAlert(requireActivity(), "已到位", desc, "确定", null);
                            }
                        });
                        mSignInDialog.show(getChildFragmentManager());
                    }
                    // Set on both new and reused dialogs, so the most recent key wins.
                    mSignInDialog.setKey(signInKey);
                } else {
                    // A hide request releases the reference so the next show builds a fresh
                    // dialog.
                    if (mSignInDialog != null) {
                        mSignInDialog.dismiss();
                        mSignInDialog = null;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the callbacks are removed, so a request completing after this
        // point does not re-post.
        pollingStopped = true;
        queryVehiclePromptHandler.removeCallbacks(queryVehiclePromptRunnable);
        queryGuideInfoHandler.removeCallbacks(queryGuideInfoRunnable);
        queryGuideInfoHandler.removeCallbacks(hideGuideInfoRunnable);
    }

    /*
        查询车辆作业提示，每 5 秒轮询一次
     */
    private void queryVehiclePrompt() {
        HttpManager.getInstance().queryVehiclePrompt(AppCache.getVehicleNo(), new HttpCallback<QueryVehiclePromptResponseBean>() {

            @Override
            public void onSuccess(QueryVehiclePromptResponseBean resp, String url, String params) {
                HttpManager.uploadLog("【查询车辆作业提示】--》【成功】");
                String promptMsg = null;
                // A null response or result leaves promptMsg null, which takes the hide branch
                // below.
                if (resp != null && resp.getResultData() != null) {
                    promptMsg = resp.getResultData().getPromptMsg();
                }
                if (!TextUtils.isEmpty(promptMsg)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.tvPromptTips.setText(Html.fromHtml(promptMsg, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        binding.tvPromptTips.setText(Html.fromHtml(promptMsg));
                    }
                    binding.tvPromptTips.setVisibility(View.VISIBLE);
                    // Tags are stripped for speech only: "<b>Stop</b> here" is shown formatted and
                    // spoken as "Stop here".
                    String content = promptMsg.replaceAll("<[^>]*>", "");
                    // Speaks only when the text changed, ignoring case, but the new text is stored
                    // either way.
                    if (!content.equalsIgnoreCase(lastPromptTips)) {
                        VoiceUtils.speak(content);
                    }
                    lastPromptTips = content;
                } else {
                    // Hiding does not clear lastPromptTips, so the same prompt coming back later
                    // is shown but not spoken again.
                    binding.tvPromptTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                HttpManager.uploadLog("【查询车辆作业提示】--》【失败】：" + failureResult.getResultMsg());
                binding.tvPromptTips.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                HttpManager.uploadLog("【查询车辆作业提示】--》【出错A】：" + ThrowableUtils.getFullStackTrace(e));
                binding.tvPromptTips.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                // This is the only place the prompt poll is re-posted, 5 s after the previous
                // request completes.
                if (pollingStopped) return;
                queryVehiclePromptHandler.postDelayed(queryVehiclePromptRunnable, 5 * 1000L);
            }

            @Override
            public void onStart(Disposable disposable) {

            }
        });
    }

    private void queryGuideInfo() {
        HttpManager.getInstance().queryGuideInfo(AppCache.getVehicleNo(), new HttpCallback<QueryGuideInfoResponseBean>() {
            @Override
            public void onSuccess(QueryGuideInfoResponseBean resp, String url, String params) {
                HttpManager.uploadLog("【查询引导信息】--》【成功】");
                // A null result or null command changes nothing, leaving the panel as it was until
                // the hide runnable fires.
                if (resp != null && resp.getResultData() != null) {
                    Long sotTruckCmd = resp.getResultData().getSotTruckCmd();
                    if (sotTruckCmd != null) {
                        HttpManager.uploadLog("【查询引导信息】--》【cmd = " + sotTruckCmd + "】");
                        // Command 1 carries no distance, so the direction arrow is hidden and a
                        // fixed instruction is shown.
                        if (sotTruckCmd == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                binding.tvInteractText.setText(Html.fromHtml("<font color=\"#f69100\">粗到位引导完成</font>，请根据吊具位置缓慢调整车辆，直至锁头对准集装箱锁孔！", Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                binding.tvInteractText.setText(Html.fromHtml("<font color=\"#f69100\">粗到位引导完成</font>，请根据吊具位置缓慢调整车辆，直至锁头对准集装箱锁孔！"));
                            }
                            String tip = "粗到位引导完成，请根据吊具位置缓慢调整车辆，直至锁头对准集装箱锁孔";
                            if (!tip.equals(lastGuideInfo)) {
                                lastGuideInfo = tip;
                                VoiceUtils.speak(tip);
                            }
                            binding.ivInteractDirection.setVisibility(View.GONE);
                            binding.llInteractContainer.setVisibility(View.VISIBLE);
                            HttpManager.uploadLog("【查询引导信息】--》显示集卡引导对话框");
                            // Cancels pending hides, so the panel stays up at least until the next
                            // completed poll posts a new one.
                            queryGuideInfoHandler.removeCallbacks(hideGuideInfoRunnable);
                        } else if (sotTruckCmd == 2) {
                            Long sotTruckDist = resp.getResultData().getSotTruckDist();
                            // Commands 2 and 3 change the panel only when a positive distance is
                            // present; otherwise the previous content stays.
                            if (sotTruckDist != null && sotTruckDist > 0) {
                                String title = "向前移动" + sotTruckDist + "厘米";
                                binding.tvInteractText.setText(title);
                                if (!title.equals(lastGuideInfo)) {
                                    lastGuideInfo = title;
                                    VoiceUtils.speak(title);
                                }
                                // Arrow rotation 0 for forward, and 180 in the command 3 branch
                                // for backward.
                                binding.ivInteractDirection.setRotation(0F);
                                binding.ivInteractDirection.setVisibility(View.VISIBLE);
                                binding.llInteractContainer.setVisibility(View.VISIBLE);
                                HttpManager.uploadLog("【查询引导信息】--》显示集卡引导对话框");
                                queryGuideInfoHandler.removeCallbacks(hideGuideInfoRunnable);
                            }
                        } else if (sotTruckCmd == 3) {
                            Long sotTruckDist = resp.getResultData().getSotTruckDist();
                            if (sotTruckDist != null && sotTruckDist > 0) {
                                String title = "向后移动" + sotTruckDist + "厘米";
                                binding.tvInteractText.setText(title);
                                if (!title.equals(lastGuideInfo)) {
                                    lastGuideInfo = title;
                                    VoiceUtils.speak(title);
                                }
                                binding.ivInteractDirection.setRotation(180F);
                                binding.ivInteractDirection.setVisibility(View.VISIBLE);
                                binding.llInteractContainer.setVisibility(View.VISIBLE);
                                HttpManager.uploadLog("【查询引导信息】--》显示集卡引导对话框");
                                queryGuideInfoHandler.removeCallbacks(hideGuideInfoRunnable);
                            }
                        }
                    }
                }
            }

            // Failures and errors leave the panel unchanged; it hides only through
            // hideGuideInfoRunnable.
            @Override
            public void onFailure(BaseResp failureResult) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (pollingStopped) return;
                // Example: each completed poll posts the next poll in 5 s and a hide in 30 s;
                // polls without a command do not cancel earlier hides, so the earliest pending
                // hide fires first.
                queryGuideInfoHandler.postDelayed(queryGuideInfoRunnable, 5 * 1000L);
                queryGuideInfoHandler.postDelayed(hideGuideInfoRunnable, 30 * 1000L);
            }

            @Override
            public void onStart(Disposable disposable) {

            }
        });
    }
}
