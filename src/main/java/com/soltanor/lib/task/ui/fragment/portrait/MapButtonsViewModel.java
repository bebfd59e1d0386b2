/*
 * Runs the map screen's network requests: fetching the vehicle's task list, probing server
 * reachability, checking for an app update, polling the entry-box-area queue position, uploading a
 * screenshot report and submitting the phone/truck association. Each request adds its Disposable
 * to the base class's composite in onStart, which ties pending calls to this view model. Results
 * reach the screen through LiveData posts and through public fields such as resendTaskMsg,
 * resendTasksResult and requestConnectServerStateResult, which the result callbacks set. Task
 * data, timers and cached state are shared through singletons such as TaskModel, TaskExecutor,
 * TimerViewModel, AppCache and TaskCache.
 */
package com.soltanor.lib.task.ui.fragment.portrait;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.base.utils.ThrowableUtils;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.data.RequestResponseStatus;
import com.soltanor.lib.data.bean.map.MapCarLocationBean;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.cache.TaskCache;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.CheckVersionResp;
import com.soltanor.lib.data.http.resp.GetTaskResp;
import com.soltanor.lib.data.http.resp.QueryQueueInfoInBoxAreaResp;
import com.soltanor.lib.task.TimerViewModel;
import com.soltanor.lib.task.model.carlocation.CarLocationModel;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.TaskModel;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.AppUtils;
import com.soltanor.lib.task.utils.GPSUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MapButtonsViewModel extends BaseViewModel {
    /**
     * Values for TempTaskResponseBean.requestStatus: START is posted from onStart, and FINISH is
     * posted from onComplete of the same task request.
     */
    public static final int REQUEST_RESEND_TASKS_START = 1;
    public static final int REQUEST_RESEND_TASKS_FINISH = 2;

    /**
     * The only value posted to requestConnectServerStateLiveData. It shares the number 1 with
     * REQUEST_RESEND_TASKS_START but goes to a different LiveData.
     */
    public static final int REQUEST_CONNECT_SERVER_FINISH = 1;
    /**
     * Text for the last task-request failure or error. onStart resets it to null, so it only
     * describes the most recent request.
     */
    public String resendTaskMsg;
    /**
     * Set when requestResendTasks is called, before the request goes out, so it records each
     * attempt whether or not it succeeds.
     */
    public long lastRequestTaskTime = 0;


    /**
     * Each task request posts twice to this LiveData with the same bean instance. The bean is
     * changed from START to FINISH between the two posts.
     */
    public MutableLiveData<TempTaskResponseBean> resendTasksLiveData = new MutableLiveData<>();
    /**
     * Becomes true only in onSuccess. Failure and error leave it at the false value set in
     * onStart.
     */
    public boolean resendTasksResult = false;
    /**
     * Reset in each onStart and set only by the 601 branch of onFailure.
     */
    public boolean appIsNewVersion = false;//服务器返回601，升级版本

    public MutableLiveData<Integer> requestConnectServerStateLiveData = new MutableLiveData<>();
    /**
     * Set to true on both onSuccess and onFailure, because any server reply counts as reachable.
     * Only onError leaves it false.
     */
    public boolean requestConnectServerStateResult = false;

    /**
     * Starts at 0, so the first shouldCheckQueue call always passes the 30-second check.
     */
    private long lastCheckQueueTime = 0;

    /*
     * 601 app需要升级
     * 602 当前车辆，已经在别的调度机，并没有在此处有任务执行.数据库车辆无绑定给其他用户
     * 603 当前车辆，并没有绑定给此用户
     * */
    private final String SERVER_STATUS = "601";
    /**
     * Compared ignoring case. Code 603 from the comment above has no branch of its own and falls
     * into the generic failure message.
     */
    private final String SERVER_STATUS_602 = "602";

    /**
     * Receives the user-facing failure text from reportCapture's onFailure and onError.
     */
    public MutableLiveData<String> reportFailedLiveData = new MutableLiveData<>();

    MutableLiveData<RequestResponseStatus> logoutLiveData = new MutableLiveData<>();
    /**
     * Guards submitPhoneNoAndTruckNo against starting another request while one is pending. It is
     * set in onStart and cleared in onComplete.
     */
    private boolean isSubmitPhoneNumAndTruckNo = false;

    public MapButtonsViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        AppCache.isUseSimulatorLocation();
        // The first task fetch is skipped when AppCache reports the 30-second no-location state.
        // Later fetches must then come from other callers.
        if (!AppCache.getInstance().is30SecNoLocation()) {
            //请求任务
            requestResendTasks(false, "onCreate");
        }
    }

    @Override
    public void onResume() {
        // 进入前台后，若有车辆且无当前任务，自动开始顺序作业
        if (!StringUtils.isEmpty(AppCache.getVehicleNo()))
            if (TaskExecutor.getInstance().getCurrTask() == null)
                TaskExecutor.getInstance().startWork();
    }

    /**
     * 请求任务接口
     *
     * @param auto 是否是自动请求(第一次创建的请求时非自动请求，排队上报后倒计时结束后的请求等等都可以算是自动请求)
     * @param log  写入日志的调用来源标记
     */
    public void requestResendTasks(final boolean auto, String log) {
        // The timestamp is taken before the HTTP call, so it marks the attempt rather than the
        // reply.
        lastRequestTaskTime = System.currentTimeMillis();
        // One bean per call, captured by both onStart and onComplete. Observers can tell whether
        // the request was automatic from either post.
        final TempTaskResponseBean tempTaskResponseBean = new TempTaskResponseBean();
        HttpManager.requestResendTasks(new HttpCallback<GetTaskResp>() {
            @Override
            public void onStart(Disposable disposable) {
                getCompositeDisposable().add(disposable);
                resendTasksResult = false;
                resendTaskMsg = null;
                appIsNewVersion = false;
                tempTaskResponseBean.isAutoRequest = auto;
                tempTaskResponseBean.requestStatus = REQUEST_RESEND_TASKS_START;
                resendTasksLiveData.postValue(tempTaskResponseBean);
            }

            @Override
            public void onSuccess(GetTaskResp result, String requestUrl, String requestParams) {
                // Only a manual request clears the following-model data in AppCache, and only on
                // success. Automatic requests keep it.
                if (!auto) AppCache.clearFollowingModelBean();
                HttpManager.uploadLog("任务接口,成功 MapButtonsViewModel：" + log + result.toString());
                // A non-empty list is handed to TaskModel on a background thread, and the timer
                // starts from TaskModel's callback. An empty manual result queues the "no task"
                // voice prompt and view text without starting the timer. An empty automatic result
                // does nothing visible.
                if (result.getResultData() != null && result.getResultData().size() > 0) {
                    ThreadUtils.execute(() -> {
                        TaskModel.getInstance().onReceiveTaskData(result, taskEntity -> {
                            TimerViewModel.getInstance().startTimer();
                        });
                    });
                } else if (!auto) {
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "暂无车辆任务", 0));
                    ViewData.getInstance().setTrimMoveLogic("暂无车辆任务");
                }
                // This is set right away, before the background TaskModel processing finishes, so
                // true means the HTTP reply was received, not that tasks were stored.
                resendTasksResult = true;
            }

            @Override
            public void onFailure(BaseResp failureResult) {

                // Every failure is reported to the server with the vehicle number, whatever the
                // result code.
                String vehicleNo = AppCache.getVehicleNo();
                HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）获取任务失败", failureResult.getResultMsg());

                HttpManager.uploadLog("任务接口,失败 MapButtonsViewModel ：" + failureResult.getResultMsg());
                // 601 sets the upgrade flag and keeps the server text. 602 keeps the server text
                // as is. Any other code gets a generic prefix plus a support hint.
                if (SERVER_STATUS.equals(failureResult.getResultCode())) {
                    // 601 升级
                    //没请求到任务 或者 服务器期望android能够升级
                    appIsNewVersion = true;
                    resendTaskMsg = failureResult.getResultMsg();
                } else if (SERVER_STATUS_602.equalsIgnoreCase(failureResult.getResultCode())) {
                    resendTaskMsg = failureResult.getResultMsg();
                } else {
                    //没请求到任务
                    resendTaskMsg = "获取任务失败:" + failureResult.getResultMsg() + "\n请联系客服（电话：13000000000）";
                }
                // On failure, as on error, the timer is started directly here. On success it
                // starts only through TaskModel's callback.
                TimerViewModel.getInstance().startTimer();
            }

            @Override
            public void onError(Throwable throwable) {
                // With no network, a fixed message is used. Otherwise ThrowableUtils tries to
                // translate the throwable. Only throwables it cannot translate fall back to the
                // generic text and are reported to the server.
                if (!NetworkUtils.isConnected()) {
                    resendTaskMsg = "无网络连接，请检查您手机的网络";
                } else {
                    String errorText = ThrowableUtils.transThrowable2ErrorText(throwable);
                    if (errorText != null) {
                        resendTaskMsg = errorText;
                    } else {
                        resendTaskMsg = "获取任务失败，若多次失败，请联系客服（电话：13000000000）";
                        String vehicleNo = AppCache.getVehicleNo();
                        HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）获取任务失败", throwable.getMessage());
                    }
                }
                TimerViewModel.getInstance().startTimer();
            }

            @Override
            public void onComplete() {
                // Reuses the bean that was posted at START, so an observer still holding that
                // object sees its status change to FINISH.
                tempTaskResponseBean.isAutoRequest = auto;
                tempTaskResponseBean.requestStatus = REQUEST_RESEND_TASKS_FINISH;
                resendTasksLiveData.postValue(tempTaskResponseBean);
            }
        });
    }

    /**
     * 请求服务器连接状态
     */
    public void requestConnectServerState() {
        HttpManager.requestConnectServerState(new HttpCallback<BaseResp>() {
            @Override
            public void onStart(Disposable disposable) {
                getCompositeDisposable().add(disposable);
                requestConnectServerStateResult = false;
            }

            @Override
            public void onSuccess(BaseResp result, String requestUrl, String requestParams) {
                requestConnectServerStateResult = true;
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                requestConnectServerStateResult = true;
            }

            @Override
            public void onError(Throwable throwable) {
                requestConnectServerStateResult = false;
            }

            @Override
            public void onComplete() {
                // The observer gets only the finish signal. Whether the server was reachable is
                // read from requestConnectServerStateResult.
                requestConnectServerStateLiveData.postValue(REQUEST_CONNECT_SERVER_FINISH);
            }
        });
    }

    /**
     * 是否可以进行交互（按钮是否可以使用？）
     *
     * @return 车辆位于任务终点20米内时为true
     */
    public boolean canInteraction() {
        // Returns false when interaction distance is disabled in AppCache or there is no current
        // position. Otherwise it starts true and each missing piece turns it false. For example,
        // an end point 15 away keeps it true, while 25 away, no roads, or a null end point or
        // location makes it false.
        boolean canInteract = false;
        if (AppCache.isInteractionDistanceEnabled() && TaskExecutor.getInstance().getCurrLatLng() != null) {
            canInteract = true;
            MapTaskDataBean.Resultdata resultdata = TaskExecutor.getInstance().getTaskMapData();
            MapCarLocationBean carLocationBean = CarLocationModel.getInstance().getCurrLocation();

            if (resultdata != null && carLocationBean != null) {
                List<MapTaskDataBean.Road> roads = resultdata.getRoads();
                if (roads != null && !roads.isEmpty()) {
                    // The end point of the last road in the task's route is taken as the task
                    // destination.
                    MapTaskDataBean.Road taskRoad = roads.get(roads.size() - 1);
                    if (taskRoad.getEndPoint() != null) {
                        double curDis = GPSUtils.distanceBetween(carLocationBean.getPoint(), taskRoad.getEndPoint());
                        // The limit is strict: a distance of exactly 20 still allows interaction.
                        // The unit is whatever GPSUtils.distanceBetween returns, metres according
                        // to the comment.
                        if (curDis > 20) {
                            canInteract = false;//20米外，不允许点击交互按钮
                        }
                    } else {
                        canInteract = false;
                    }
                } else {
                    canInteract = false;
                }
            } else {
                canInteract = false;//有任务但是没有任务道路或者位置信息，不允许交互
            }
        }
        return canInteract;
    }


    /**
     * The installed version code is sent. checkVersion may be null, in which case results are only
     * logged. A null response, or one without resultData, reaches neither callback method.
     */
    public void checkNewVersion(CheckVersion checkVersion) {
        HttpManager.checkVersion(AppUtils.getVersionCode(ContextUtils.application), new HttpCallback<CheckVersionResp>() {
            @Override
            public void onStart(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }

            @Override
            public void onSuccess(CheckVersionResp result, String requestUrl, String requestParams) {
                if (result == null) return;
                if (result.getResultData() != null && checkVersion != null)
                    checkVersion.onSuccess(result);
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                if (checkVersion != null)
                    checkVersion.onFailed(failureResult.getResultMsg());
                HttpManager.uploadLog("检查版本出错：" + failureResult.getResultCode() + " - " + failureResult.getResultMsg());
            }

            @Override
            public void onError(Throwable throwable) {
                // The same text is both uploaded as a log and passed to onFailed.
                String message = "检查版本出错：" + throwable.getMessage();
                HttpManager.uploadLog(message);
                if (checkVersion != null) {

                    checkVersion.onFailed(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fires the dictionary request. Its result is handled inside HttpManager, not in this view
     * model.
     */
    public void getSystemDataDict() {
        HttpManager.getInstance().getSystemDict();
    }

    /**
     * Queries only when there is a current task and TaskUtils.isFirstSeq says it is the first in
     * sequence. Otherwise nothing is sent.
     */
    public void checkQueueInfo() {
        TaskEntity taskEntity = TaskExecutor.getInstance().getCurrTask();
        if (taskEntity != null && TaskUtils.isFirstSeq(taskEntity)) {
            //持续刷新
            HttpManager.getInstance().queryQueueInfoInBoxArea(taskEntity.getTaskId(), new HttpCallback<QueryQueueInfoInBoxAreaResp>() {

                @Override
                public void onStart(Disposable disposable) {
                    getCompositeDisposable().add(disposable);
                    // Records the queried task id in TaskCache. When it differs from the cached
                    // id, the stored queue is reset to -1, so the next reply for the new task is
                    // accepted outright.
                    String currTaskId = TaskCache.getEntryBoxAreaTaskId();
                    final String taskId = taskEntity.getTaskId();
                    TaskCache.setEntryBoxAreaTaskId(taskId);
                    if (!taskId.equalsIgnoreCase(currTaskId)) {
                        //如果Id不同，更新排队信息
                        TaskCache.setEntryBoxAreaQueue(-1);
                    }
                    HttpManager.uploadLog(taskId, "查询进箱区排队信息开始【" + taskId + "】");
                }

                @Override
                public void onSuccess(QueryQueueInfoInBoxAreaResp result, String requestUrl, String requestParams) {
                    final String taskId = taskEntity.getTaskId();
                    HttpManager.uploadLog(taskId, "查询进箱区排队信息成功【" + taskId + "】");
                    // A reply is shown only if its position is lower than the stored one, or if
                    // nothing is stored (-1). For example, stored 5 and reply 3 stores and shows
                    // 3, while reply 6 is ignored and the display stays at 5.
                    int queue = TaskCache.getEntryBoxAreaQueue();
                    QueryQueueInfoInBoxAreaResp.ResultData resultData = null;
                    if (queue != -1) {
                        if (result.getResultData().getSequence() < queue) {
                            TaskCache.setEntryBoxAreaQueue(result.getResultData().getSequence());
                            resultData = result.getResultData();
                        }
                    } else {
                        TaskCache.setEntryBoxAreaQueue(result.getResultData().getSequence());
                        resultData = result.getResultData();
                    }
                    if (resultData != null) {
                        ViewData.getInstance().setQueueInfo(resultData.getSequence(), resultData.getWaitTime());
                    }
                }

                @Override
                public void onFailure(BaseResp failureResult) {
                    final String taskId = taskEntity.getTaskId();
                    HttpManager.uploadLog(taskId, "查询进箱区排队信息失败【" + taskId + "】" + failureResult.getResultMsg());
                }

                @Override
                public void onError(Throwable throwable) {
                    final String taskId = taskEntity.getTaskId();
                    HttpManager.uploadLog(taskId, "查询进箱区排队信息失败【" + taskId + "】" + throwable.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 30秒刷新一次，如果距上一次请求超过30s则立即请求，否则不请求
     * @return 是否需要查询排队信息
     */
    public boolean shouldCheckQueue() {
        // Timestamps are compared strictly. With the last check at 0 ms, a call at 25,000 ms
        // returns false and one at 31,000 ms returns true and resets the stamp, so exactly 30,000
        // ms still returns false.
        long dis = System.currentTimeMillis() - lastCheckQueueTime;
        if (dis > 30*1000) {
            lastCheckQueueTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Result callback for checkNewVersion. Both methods run from the HTTP callback and are skipped
     * when the caller passes null.
     */
    public interface CheckVersion {
        void onSuccess(CheckVersionResp resp);

        void onFailed(String resultMsg);
    }

    /**
     * Payload for resendTasksLiveData. A single instance carries both the START and FINISH states
     * of one request.
     */
    public static class TempTaskResponseBean {
        //0：初始状态；1：代表onStart；2：代表onComplete(自动请求的onComplete不要去动单据排队过程中记录的一些数据)
        int requestStatus = 0;
        /**
         * Copied from requestResendTasks' auto argument in both onStart and onComplete.
         */
        boolean isAutoRequest = false;
    }

    public void reportCapture(String base64) {
        AppCache.getVehicleNo();
        // Uploads the Base64 screenshot under the current vehicle number. Success shows a toast.
        // Failure and error both log a reason and post the same user-facing text to
        // reportFailedLiveData.
        HttpManager.getInstance().uploadCapture(AppCache.getVehicleNo(), base64, new HttpCallback<BaseResp>() {
            @Override
            public void onStart(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }

            @Override
            public void onSuccess(BaseResp result, String requestUrl, String requestParams) {
                ToastHelper.getInstance().show("异常上报成功，请等待ACME客服处理");
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                String errorMsg = failureResult.getResultMsg();
                // When the server sends an empty message, a fixed placeholder is logged instead.
                HttpManager.uploadLog("上报截图失败：" +
                        (TextUtils.isEmpty(errorMsg) ? "服务器未返回错误信息" : errorMsg));
                reportFailedLiveData.postValue("异常上报失败，请稍候重新上报或联系ACME客服13000000000");
            }

            @Override
            public void onError(Throwable throwable) {
                String errorMsg = throwable.getMessage();
                // An exception without a message is logged with an "unknown" placeholder.
                HttpManager.uploadLog("上报截图出错：" +
                        (TextUtils.isEmpty(errorMsg) ? "未知异常" : errorMsg));
                reportFailedLiveData.postValue("异常上报失败，请稍候重新上报或联系ACME客服13000000000");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void submitPhoneNoAndTruckNo() {
        // Submits only when AppCache says a submission is needed and no earlier request is still
        // pending.
        if (AppCache.shouldSubmitPhoneNoAndTruckNo() &&!isSubmitPhoneNumAndTruckNo) {
            HttpManager.getInstance().appCarAssociatePhone(new HttpCallback<BaseResp>() {
                @Override
                public void onStart(Disposable disposable) {
                    getCompositeDisposable().add(disposable);
                    // The request's outcome is ignored, so whether it runs again depends only on
                    // AppCache.shouldSubmitPhoneNoAndTruckNo on the next call.
                    isSubmitPhoneNumAndTruckNo = true;
                }

                @Override
                public void onSuccess(BaseResp result, String requestUrl, String requestParams) {

                }

                @Override
                public void onFailure(BaseResp failureResult) {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {
                    // Clearing the flag here lets a later call submit again once this request has
                    // finished.
                    isSubmitPhoneNumAndTruckNo = false;
                }
            });
        }
    }
}
