/*
 * Runs the button layer of the portrait map screen. It polls location and task state once a second
 * through InnerHandler, re-requests tasks through MapButtonsViewModel when they are stale, and
 * checks the map service connection through TimingMonitorConnectStateHandle. That same handler
 * also carries APK download progress from DownLoadApkFileUtils. LiveData results from the view
 * model become waiting dialogs, alerts, toasts or LiveDataBus posts. Both handlers are built in
 * beforeSetContentView, before initView queues their first messages; onResume and onPause start
 * and stop the location and task polling, and onDestroy drops every pending message.
 */
package com.soltanor.lib.task.ui.fragment.portrait;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.utils.BitmapUtils;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.data.RequestResponseStatus;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.AppConfigUtils;
import com.soltanor.lib.data.common.DownLoadApkFileUtils;
import com.soltanor.lib.data.common.MarketTools;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.ReportPermissionStateTask;
import com.soltanor.lib.data.http.resp.CheckVersionResp;
import com.soltanor.lib.task.BusinessService;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.TimerViewModel;
import com.soltanor.lib.task.databinding.FragmentMapPortraitButtonsBinding;
import com.soltanor.lib.task.model.carlocation.CarLocationModel;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.activity.MyAppSettingActivity;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.TaskPlanTypeBean;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.ui.sign.SignInManager;
import com.soltanor.lib.task.utils.PermissionHelper;
import com.jz.dialog.dialog.DialogHelper;
import com.jz.dialog.dialog.child.BottomDialog;
import com.jz.dialog.dialog.child.CustomAlertDialog;
import com.jz.dialog.dialog.child.CustomLoadingDismissDialog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Binds FragmentMapPortraitButtonsBinding to MapButtonsViewModel through the BaseFragment hooks it
 * overrides, and acts as the binding's click handler.
 */
public class MapButtonsFragment extends BaseFragment<FragmentMapPortraitButtonsBinding, MapButtonsViewModel> {
    /**
     * Built lazily on the first click and set back to null after any menu choice, so the next
     * click builds a fresh menu.
     */
    private BottomDialog mBottomDialog;

    private InnerHandler innerHandler;
    private TimingMonitorConnectStateHandle timingMonitorConnectStateHandle;

    /**
     * The upgrade alert, which also shows download progress text; it is set to null whenever it is
     * dismissed, so null means no upgrade dialog is open.
     */
    private CustomAlertDialog mTipsDialog = null;
    private DownLoadApkFileUtils mDownLoadApkFileUtils;

    /**
     * Delay before the next connection check, counted from when the previous check reports its
     * result, so checks never overlap.
     */
    private int CHECK_CONNECT_SERVICE_TIME = 10 * 1000;   //检测地图服务连接 时间间隔

    /**
     * Delay before the next WHAT_TIME_TASK, queued after each resend finishes or after a request
     * is blocked for lack of location.
     */
    private int TIMING_REQUEST_TASK_TIME = 30000;
    private long lastShowNoLocationPermissionTime = 0;

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // The handlers must exist before initView, which queues messages on both of them.
        innerHandler = new InnerHandler(this);
        timingMonitorConnectStateHandle = new TimingMonitorConnectStateHandle(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map_portrait_buttons;
    }

    @Override
    public void initView() {
        binding.setHandler(this);
        binding.setNaviData(ViewData.getInstance());

        // Removing before sending leaves at most one pending location check, even if initView runs
        // again.
        innerHandler.removeMessages(MessageWHat.WHAT_CHECK_LOCATION);
        innerHandler.sendEmptyMessageDelayed(MessageWHat.WHAT_CHECK_LOCATION, 1000);

        // Starts the connection check after one second; later checks are chained from the
        // requestConnectServerStateLiveData observer.
        timingMonitorConnectStateHandle.sendEmptyMessageDelayed(TimingMonitorConnectStateHandle.TIMING_MONITOR_CONNECT_STATE, 1000);
    }

    @Override
    public MapButtonsViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(MapButtonsViewModel.class);
    }

    @Override
    public void initObservable() {
        viewModel.resendTasksLiveData.observe(this, bean -> {
            switch (bean.requestStatus) {
                case MapButtonsViewModel.REQUEST_RESEND_TASKS_START:
                    // Automatic requests run without a waiting dialog; only driver-triggered ones
                    // show it.
                    if (!bean.isAutoRequest)
                        showWaitingDialog("请求任务中");
                    break;
                case MapButtonsViewModel.REQUEST_RESEND_TASKS_FINISH:
                    hideWaitingDialog();
                    if (!bean.isAutoRequest) {
                        // A failed manual request shows the upgrade dialog when appIsNewVersion is
                        // set, and the retry dialog otherwise; a failed automatic request only
                        // ever shows the upgrade dialog.
                        if (!viewModel.resendTasksResult) {
                            if (viewModel.appIsNewVersion) {
                                showUpgradeTipsDialog();
                            } else {
                                showErrorTipsDialog();
                            }
                        }
                    } else {
                        if (!viewModel.resendTasksResult && viewModel.appIsNewVersion)
                            showUpgradeTipsDialog();
                    }
                    // Every finished request, manual or automatic, pushes the next timed request
                    // 30 seconds out.
                    innerHandler.removeMessages(MessageWHat.WHAT_TIME_TASK);
                    innerHandler.sendEmptyMessageDelayed(MessageWHat.WHAT_TIME_TASK, TIMING_REQUEST_TASK_TIME);
                    break;
            }
        });

        viewModel.requestConnectServerStateLiveData.observe(this, integer -> {
            // Only the finish state matters here: the result is broadcast and the next check is
            // queued 10 seconds later, which keeps the polling loop alive.
            if (integer == MapButtonsViewModel.REQUEST_CONNECT_SERVER_FINISH) {
                boolean isConnect = viewModel.requestConnectServerStateResult;
                LiveDataBus.get().getChannel("map_service_connect_state_change").postValue(isConnect);
                timingMonitorConnectStateHandle.sendEmptyMessageDelayed(TimingMonitorConnectStateHandle.TIMING_MONITOR_CONNECT_STATE, CHECK_CONNECT_SERVICE_TIME);
            }
        });

        // The downloader reports through timingMonitorConnectStateHandle by putting a DownLoadData
        // object in msg.obj, which handleMessage routes to parseDownLoadData.
        mDownLoadApkFileUtils = new DownLoadApkFileUtils(getActivity(), timingMonitorConnectStateHandle);

        TimerViewModel.getInstance().requestSendRtgTaskStatusLiveData.observe(this, rtgStatus -> {
            // A null status is treated the same as one whose judge flag is false.
            boolean rtgTaskNotSent = rtgStatus == null || !rtgStatus.isJudgeFlag();
            if (rtgTaskNotSent) {
                TaskEntity taskEntity = TaskExecutor.getInstance().getCurrTask();
                if (taskEntity != null) {
                    // The "TmpBoxDoor" text config, when present, supplies the prompt; otherwise
                    // the built-in text is used.
                    JSONObject json = AppConfigUtils.getInstance().getTextCommon("TmpBoxDoor");
                    String message = "已到箱区口，请点击签到按钮，安排轮胎吊作业";
                    if (json != null) {
                        message = json.optString("message", "已到箱区口，请点击签到按钮，安排轮胎到作业");
                    }
                    // Posts the sign key of the current task with the prompt, so the map screen
                    // can ask the driver to press sign-in.
                    String signKey = SignInManager.getInstance().getSignKey(taskEntity);
                    LiveDataBus.get().getChannel("map_hint_user_click_sign_btn").postValue(new TaskPlanTypeBean(signKey, message));
                }
            }
        });

        viewModel.reportFailedLiveData.observe(this, this::showCaptureFailedDialog);
        viewModel.logoutLiveData.observe(this, this::handleLogout);
    }

    /**
     * requestStatus 0 opens a waiting dialog with msg; 1 closes it and toasts msg, and on success
     * also clears the session; 2 and 3 close it and toast msg.
     */
    private void handleLogout(RequestResponseStatus requestResponseStatus) {
        switch (requestResponseStatus.requestStatus) {
            case 0:
                showWaitingDialog(requestResponseStatus.msg);
                break;
            case 1:
                hideWaitingDialog();
                if (requestResponseStatus.success) {
                    ToastHelper.getInstance().show(requestResponseStatus.msg);
                    // Waits 500 ms after the toast, clears token, mobile and vehicle number, then
                    // ends the process 300 ms later, about 800 ms in all.
                    binding.btnMore.postDelayed(() -> {
                                AppCache.setToken("");
                                AppCache.setMobile("");
                                AppCache.setVehicleNo("");
                                binding.btnMore.postDelayed(() -> System.exit(0), 300);
                            },
                            500);
                } else {
                    ToastHelper.getInstance().show(requestResponseStatus.msg);
                }
                break;
            case 2:
            case 3:
                hideWaitingDialog();
                ToastHelper.getInstance().show(requestResponseStatus.msg);
                break;
        }
    }

    @Override
    public void onViewClick(View view) {
        try {
            view.getId();
            // Every view routed here opens the same bottom menu.
            if (mBottomDialog == null) {
                mBottomDialog = new BottomDialog(getActivity());
                // Menu codes: 1 requests tasks, 2 opens the about page, 3 reports a screenshot, 4
                // opens the truck list, 5 exits the app, 6 opens the work guide.
                mBottomDialog.setClickListener(click -> {
                    if (mBottomDialog != null) {
                        mBottomDialog.dismiss();
                        mBottomDialog = null;
                    }
                    if (click == 1) {
                        // Without location permission, the confirm button opens this app's system
                        // details page so the driver can grant it.
                        if (!PermissionHelper.locationIsOpen()) {
                            DialogHelper.showConfirm(requireActivity(), "温馨提示", "当前无定位授权，\n请先去授权后，在请求任务", "确定", "取消", click1 -> {
                                if (click1 == 1) {
                                    Uri uri = Uri.parse("package:" + requireActivity().getPackageName());
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                                    startActivity(intent);
                                }
                            }); //引导去授权
                        } else {
                            onClickRequestTasks();
                        }
                    } else if (click == 2) {
                        MyAppSettingActivity.openActivity(getActivity(), "app_about");
                    } else if (click == 3) {
                        FragmentActivity activity = getActivity();
                        // Screenshots are only possible from a BaseActivity; any other host
                        // activity makes this choice do nothing.
                        if (activity instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) activity;
                            Bitmap capture = baseActivity.capture();
                            if (capture != null) {
                                // The screenshot is sent as Base64; a failed report comes back
                                // through reportFailedLiveData to the same alert used for a null
                                // capture.
                                String base64 = BitmapUtils.bitmapToBase64(capture);
                                viewModel.reportCapture(base64);
                            } else {
                                showCaptureFailedDialog("截图失败，，请稍候重新上报或联系Acme客服12345678901");
                            }
                        }
                    } else if (click == 4) {
                        ContextUtils.application.getAppBridge().startTruckListActivity(getActivity());
                    } else if (click == 5) {
                        AppUtils.exitApp();
                    } else if (click == 6) {
                        //操作流程指引
                        ContextUtils.application.getAppBridge().startWorkGuideActivity(getActivity());
                    }
                });
            }
            if (mBottomDialog != null && !mBottomDialog.isShowing()) {
                mBottomDialog.show();
            }
        } catch (Exception e) {
            // Puts the activity window back to full opacity when building or showing the menu
            // throws.
            setActivityAlpha(1.0f);
            e.printStackTrace();
        }
    }

    /**
     * Kept so that repeated clicks while the alert is showing do not stack alerts or repeat the
     * voice prompt.
     */
    private CustomAlertDialog updateTaskDialog;

    private void onClickRequestTasks() {
        // A request is blocked when location is off, or when AppCache reports no location for 30
        // seconds.
        if (!PermissionHelper.locationIsOpen() || AppCache.getInstance().is30SecNoLocation()) {
            if (updateTaskDialog == null || !updateTaskDialog.isShowing()) {
                updateTaskDialog = DialogHelper.showAlert(getContext(), "温馨提示", "当前无定位信息，不能下发任务");
                VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "手机无定位信息，为保障场内行车秩序，请在手机有定位信息后，再次获取任务", 0));
            }
            HttpManager.uploadLog("司机点击了请求任务按钮,但是没有定位，不允许请求任务，给出提示");
            // Even a blocked click reschedules the timed request, so automatic polling resumes 30
            // seconds later.
            innerHandler.removeMessages(MessageWHat.WHAT_TIME_TASK);
            innerHandler.sendEmptyMessageDelayed(MessageWHat.WHAT_TIME_TASK, TIMING_REQUEST_TASK_TIME);
        } else {
            HttpManager.uploadLog("司机点击了请求任务按钮");
            viewModel.requestResendTasks(false, "司机点击了请求任务按钮");
        }
        // Phone and truck numbers are submitted whether or not the request went out.
        viewModel.submitPhoneNoAndTruckNo();
    }

    /**
     * After confirmation, deletes every stored task, resets the executor and the task state in
     * AppCache, and clears the wait, distance and path shown on the map.
     */
    private void onClickClearTasks() {
        DialogHelper.showConfirm(getActivity(), "是否清除本地任务", clickId -> {
            if (clickId == 1) {
                try {
                    HttpManager.uploadLog("司机点击了清除本地任务按钮");
                    // The database is cleared before the executor is reset; if any step throws,
                    // the status text reports the error instead.
                    DatabaseManager.deleteTaskAll();
                    AppCache.setLastTaskState(0);
                    TaskExecutor.getInstance().setCurrTask(null);
                    TaskExecutor.getInstance().reset();
                    ViewData.getInstance().setPredictTime("");
                    ViewData.getInstance().setWaitTime("");
                    ViewData.getInstance().setShowWaitTime(false);
                    ViewData.getInstance().setRemainDistance("");
                    ViewData.getInstance().setTrimMoveLogic("已清除本地任务");
                    MapData.getInstance().clearPath();
                } catch (Exception e) {
                    ViewData.getInstance().setTrimMoveLogic("清除本地任务出错");
                    HttpManager.uploadLog("清除本地任务出错：" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // checkLocation and the connection observer keep requeueing themselves, so all pending
        // messages must be dropped once the fragment is gone.
        if (innerHandler != null) {
            innerHandler.removeCallbacksAndMessages(null);
        }
        if (timingMonitorConnectStateHandle != null) {
            timingMonitorConnectStateHandle.removeCallbacksAndMessages(null);
        }
    }

    private CustomLoadingDismissDialog waitingDialog;

    private void showWaitingDialog(String hint) {
        // Hiding first ensures at most one waiting dialog is open at a time.
        hideWaitingDialog();
        waitingDialog = DialogHelper.showLoadingCancel(getActivity(), hint);
    }

    private void hideWaitingDialog() {
        if (waitingDialog != null) {
            try {
                // If dismiss throws, the field keeps the old dialog and the next hide tries again.
                waitingDialog.dismiss();
                waitingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Message codes for InnerHandler; code 3 is received but does nothing.
     */
    private static class MessageWHat {
        private static final int WHAT_CHECK_LOCATION = 1;
        private static final int WHAT_TIME_TASK = 2;
        private static final int WHAT_CHECK_VEHICLE_AREA_GATE_TIME_OUT = 3;
    }

    /**
     * Limits BusinessService.startService to once every five seconds; with one-second ticks that
     * is about every sixth tick, since exactly 5000 ms does not pass the strict check.
     */
    private long lastCheckBsServiceTime = 0;

    /**
     * Runs once a second: it publishes whether location data is arriving, queues the next tick,
     * then checks tasks, the service and the permission report.
     */
    private void checkLocation() {
        long curMills = System.currentTimeMillis();
        boolean uploadingLocation = CarLocationModel.getInstance().isReceivingData();
        LiveDataBus.get().getChannel("map_on_check_location", Boolean.class).postValue(uploadingLocation);
        // The next tick is queued before the guarded work below, so an exception there cannot stop
        // the loop.
        innerHandler.removeMessages(MessageWHat.WHAT_CHECK_LOCATION);
        innerHandler.sendEmptyMessageDelayed(MessageWHat.WHAT_CHECK_LOCATION, 1000);

        try {

            TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
            // More than 30 s since the last request triggers a timed request; at startup
            // lastRequestTaskTime is 0, so the first tick requests at once. Otherwise, while the
            // current task is on its first sequence, the queue info is refreshed when the view
            // model allows it.
            if (curMills - viewModel.lastRequestTaskTime > 30 * 1000) {
                timeRequestTask();
            } else {
                if (currTask != null && TaskUtils.isFirstSeq(currTask) && viewModel.shouldCheckQueue()) {
                    viewModel.checkQueueInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            long curTime = System.currentTimeMillis();
            if (curTime - lastCheckBsServiceTime > 5 * 1000) {
                lastCheckBsServiceTime = curTime;
                BusinessService.startService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Passes the last location receive time to the permission state report; its errors are
            // ignored so the loop keeps running.
            ReportPermissionStateTask.getInstance().executeTask(CarLocationModel.lastReceiveTime);
        } catch (Exception ex) {
            //ignore
        }
    }

    /**
     * Time of the last "no location" toast; 0 means the condition has not been seen yet.
     */
    private long lastToastNoLocationMsgTime = 0;

    /**
     * Sends an automatic request only when location permission is on and a position arrived within
     * 30 s; in every case it then refreshes the data dictionary and submits the phone and truck
     * numbers.
     */
    private void timeRequestTask() {
        if (PermissionHelper.locationIsOpen()) {
            if (AppCache.getInstance().is30SecNoLocation()) {
                long now = System.currentTimeMillis();
                // The first no-location call only records the time; later ones toast at most every
                // 10 s. For example: 0 s records, 5 s stays silent, 12 s toasts and records 12 s.
                // The field is never reset to 0 here.
                if(lastToastNoLocationMsgTime==0){
                    lastToastNoLocationMsgTime = now;
                }else{
                    if (now - lastToastNoLocationMsgTime > 10 * 1000) {
                        lastToastNoLocationMsgTime = System.currentTimeMillis();
                        HttpManager.uploadLog("后台定时请求任务: " + "无法获取到您的位置信息,请稍后再试");
                        ToastHelper.getInstance().show("无法获取到您的位置信息,无法自动更新任务");
                    }
                }
            } else {
                viewModel.requestResendTasks(true, "is30SecNoLocation");
            }
        } else {
            // Without permission, the log and toast repeat on every call, with no throttling.
            HttpManager.uploadLog("后台定时请求任务: " + "GPS 未授权");
            ToastHelper.getInstance().show("无法获取到您的位置信息,无法自动更新任务(未授权)");
        }

        getSystemDataDict();
        viewModel.submitPhoneNoAndTruckNo();
    }

    private void getSystemDataDict() {
        viewModel.getSystemDataDict();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (innerHandler != null) {
            // Coming back to the screen fires a task request at once and restarts the one-second
            // location loop.
            innerHandler.removeMessages(MessageWHat.WHAT_TIME_TASK);
            innerHandler.sendEmptyMessageDelayed(MessageWHat.WHAT_TIME_TASK, 0);

            innerHandler.removeMessages(MessageWHat.WHAT_CHECK_LOCATION);
            innerHandler.sendEmptyMessageDelayed(MessageWHat.WHAT_CHECK_LOCATION, 1000);
        }

        // Clears the status text when there is no current task, or when the current task is no
        // longer in the database.
        TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
        if (currTask != null) {
            TaskEntity entity = DatabaseManager.queryTask(currTask.getTaskId());
            if (entity == null) {
                ViewData.getInstance().setTrimMoveLogic("");
            }
        } else {
            ViewData.getInstance().setTrimMoveLogic("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only task and location polling stop; the connection monitor keeps running while the
        // fragment is paused.
        if (innerHandler != null) {
            innerHandler.removeMessages(MessageWHat.WHAT_TIME_TASK);
            innerHandler.removeMessages(MessageWHat.WHAT_CHECK_LOCATION);
        }
    }

    /*--------------------------------  显示版本更新提示信息  -----------------------------------*/
    private void showUpgradeTipsDialog() {
        // Replaces any open upgrade dialog. The click handler reads the field at click time, and
        // setCloseDialog(false) keeps the dialog open so parseDownLoadData can write progress into
        // it.
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
            mTipsDialog = null;
        }
        mTipsDialog = DialogHelper.showAlert(getActivity(), "升级App", viewModel.resendTaskMsg, clickId -> {
            mTipsDialog.setCloseDialog(false);
            startDownLoadApp();
        });
    }

    private void showErrorTipsDialog() {
        // Button id 1 ("重试") repeats a manual request and resubmits the phone and truck numbers.
        DialogHelper.showConfirm(getActivity(), "获取任务", viewModel.resendTaskMsg, "重试", "我知道了", clickId -> {
            if (clickId == 1) {
                viewModel.requestResendTasks(false, "showErrorTipsDialog");
                viewModel.submitPhoneNoAndTruckNo();
            }
        });
    }

    private void startDownLoadApp() {
        // The app market is tried only on a supported device brand in a production build; if it
        // cannot be opened, the APK is fetched from the server instead.
        if (MarketTools.getTools().deviceBrandExist() && ContextUtils.application.getAppBridge().isProduce()) {
            String marketPackageName = MarketTools.getTools().getMarketPackageName();
            boolean isOpen = MarketTools.getTools().openMarket(getActivity(), AppUtils.getAppPackageName(), marketPackageName);
            if (!isOpen) {
                getServerApkUrl();
            }
        } else {
            getServerApkUrl();
        }
    }

    private void getServerApkUrl() {
        viewModel.checkNewVersion(new MapButtonsViewModel.CheckVersion() {
            @Override
            public void onSuccess(CheckVersionResp mData) {
                if (mDownLoadApkFileUtils != null) {
                    CheckVersionResp.ResultData data = mData.getResultData();
                    // The download starts only when the server marks an upgrade and gives a
                    // non-empty URL; otherwise the tips dialog is closed and the driver is told
                    // the app is current.
                    if (data != null && data.isUpgrade() && !TextUtils.isEmpty(data.getApkUrl())) {
                        mDownLoadApkFileUtils.startDownLoad(data.isUpgrade(), data.getApkUrl());
                    } else {
                        requireActivity().runOnUiThread(() -> {
                            if (mTipsDialog != null) {
                                mTipsDialog.dismiss();
                                mTipsDialog = null;
                            }
                            ToastHelper.getInstance().show("当前已是最新版本,无需升级");
                        });
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure the dialog is closed and the server message is toasted, with both
                // steps run through runOnUiThread.
                requireActivity().runOnUiThread(() -> {
                    if (mTipsDialog != null) {
                        mTipsDialog.dismiss();
                        mTipsDialog = null;
                    }
                    ToastHelper.getInstance().show(msg);
                });
            }
        });
    }


    /**
     * Static, and holding the fragment only weakly, so pending messages do not keep a destroyed
     * fragment alive; it runs on the main looper.
     */
    public static class InnerHandler extends Handler {
        private WeakReference<MapButtonsFragment> fragmentReference;

        public InnerHandler(MapButtonsFragment fragment) {
            super(Looper.getMainLooper());
            fragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MapButtonsFragment fragment = fragmentReference.get();
            // A message that arrives after the fragment was collected is dropped.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case MessageWHat.WHAT_CHECK_VEHICLE_AREA_GATE_TIME_OUT:
                    break;
                case MessageWHat.WHAT_CHECK_LOCATION:
                    fragment.checkLocation();
                    break;
                case MessageWHat.WHAT_TIME_TASK:
                    fragment.timeRequestTask();
                    break;
            }
        }
    }

    /*----------------------    检测地图服务连接状态  --------------------*/
    private class TimingMonitorConnectStateHandle extends Handler {
        /**
         * Only checked for null; viewModel is reached through the enclosing fragment instance.
         */
        private final WeakReference<MapButtonsFragment> fragment;
        private static final int TIMING_MONITOR_CONNECT_STATE = 1;

        /**
         * Uses the no-argument Handler constructor, so it is bound to the looper of the thread
         * that builds it in beforeSetContentView.
         */
        public TimingMonitorConnectStateHandle(MapButtonsFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragment.get() != null) {
                // Messages carrying DownLoadData are download updates whatever their what value;
                // only messages without an object are checked for TIMING_MONITOR_CONNECT_STATE.
                DownLoadApkFileUtils.DownLoadData data = (DownLoadApkFileUtils.DownLoadData) msg.obj;
                if (data != null) {
                    parseDownLoadData(data);
                } else {
                    if (msg.what == TIMING_MONITOR_CONNECT_STATE) {
                        viewModel.requestConnectServerState();
                    }
                }
            }
        }
    }

    /**
     * DOWNING and FAILED put the message text into the tips dialog; SUCCESS waits 500 ms, passes
     * data.message to installApk, then closes the dialog.
     */
    private void parseDownLoadData(DownLoadApkFileUtils.DownLoadData data) {
        switch (data.mMessageWhat) {
            case DOWNING:
            case FAILED:
                if (mTipsDialog != null) {
                    mTipsDialog.setDynamicMessageText(data.message);
                }
                break;
            case SUCCESS:
                timingMonitorConnectStateHandle.postDelayed(() -> {
                    com.soltanor.lib.task.utils.AppUtils.installApk(getActivity(), data.message);
                    if (mTipsDialog != null) {
                        mTipsDialog.dismiss();
                        mTipsDialog = null;
                    }
                }, 500);
                break;
        }
    }

    /**
     * Used both for a failed capture report from the view model and for a screenshot that returned
     * null.
     */
    private void showCaptureFailedDialog(String failedMsg) {
        DialogHelper.showAlert(requireActivity(), failedMsg);
    }
}
