/*
 * One process-wide instance runs a repeating main-thread check. startTimer arms it once, and each
 * run posts itself again a minute later, and nothing in the class stops the loop. Each check reads
 * the current task and returns early unless a query is due. Otherwise it sends the taskId and
 * vehicle number as JSON and passes the answer to SignInManager and to the LiveData.
 */
package com.soltanor.lib.task;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.data.bean.RtgTaskStatusBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.sign.SignInManager;

import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 签到的时间兜底：任务请求后启动定时器，当前任务驶向箱区口（首段、状态3/300、TMP_BOX_DOOR_P）且未签到时，
 * 定时询问服务端是否已给RTG下发任务（judgeRtgSendStatus），结果发到 requestSendRtgTaskStatusLiveData；
 * 请求失败时发 null。未下发时地图页强制弹出签到框，此时距离超过50米也不再自动关闭。
 */
public class TimerViewModel {

    /**
     * 检查间隔
     */
    private static final long CHECK_RTG_TASK_STATUS_TIME = 60 * 1000;

    /**
     * postValue can be called from any thread; a null value means the query failed or errored, so
     * observers must handle null.
     */
    public final MutableLiveData<RtgTaskStatusBean> requestSendRtgTaskStatusLiveData = new MutableLiveData<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean started = false;

    /**
     * The next run is posted 60 seconds later even when the check returns early or its request is
     * still pending, which keeps a fixed one-minute cadence.
     */
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkRtgTaskStatus();
            handler.postDelayed(this, CHECK_RTG_TASK_STATUS_TIME);
        }
    };

    private TimerViewModel() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading makes
     * that creation happen once.
     */
    private static class SingletonHolder {
        private static final TimerViewModel INSTANCE = new TimerViewModel();
    }

    public static TimerViewModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 启动定时器；已启动时不重新计时
     */
    public void startTimer() {
        // Posting to the main looper puts the started test and set on one thread, so calls from
        // several threads arm the timer once; the first check fires a full minute after the first
        // start.
        handler.post(() -> {
            if (!started) {
                started = true;
                handler.postDelayed(checkRunnable, CHECK_RTG_TASK_STATUS_TIME);
            }
        });
    }

    private void checkRtgTaskStatus() {
        TaskEntity task = TaskExecutor.getInstance().getCurrTask();
        // 与 SignInManager 的签到条件一致
        if (task == null || !TaskUtils.isFirstSeq(task) || !(task.getTaskStatus() == 3 || task.getTaskStatus() == 300)
                || task.getPlanType() == null || !task.getPlanType().contains("TMP_BOX_DOOR_P")) {
            return;
        }
        // A missing or false entry in signInKeyMap counts as not signed in, since only
        // Boolean.TRUE skips the request.
        if (Boolean.TRUE.equals(SignInManager.getInstance().signInKeyMap.get(SignInManager.getInstance().getSignKey(task)))) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("taskId", task.getTaskId());
            params.put("vehicleNo", AppCache.getVehicleNo());
            RequestBody requestBody = FormBody.create(HttpManager.MEDIA_TYPE_JSON, params.toString());
            HttpManager.getInstance().request(new HttpCallback<RtgTaskStatusBean>() {
                @Override
                public void onStart(Disposable d) {
                }

                @Override
                public void onSuccess(RtgTaskStatusBean result, String requestUrl, String requestParams) {
                    // A false judgeFlag sets the time-out sign to true; failure and error also set
                    // it to true, so only a true judgeFlag clears it.
                    SignInManager.getInstance().setTimeOutSign(!result.isJudgeFlag());
                    requestSendRtgTaskStatusLiveData.postValue(result);
                }

                @Override
                public void onFailure(BaseResp failureResult) {
                    // task was captured when this check ran, so the log names the task that was
                    // queried even if the current task has changed since.
                    HttpManager.uploadLog(task.getTaskId(), "查询RTG任务下发状态失败：" + failureResult.getResultMsg());
                    SignInManager.getInstance().setTimeOutSign(true);
                    requestSendRtgTaskStatusLiveData.postValue(null);
                }

                @Override
                public void onError(Throwable e) {
                    HttpManager.uploadLog(task.getTaskId(), "查询RTG任务下发状态出错：" + e.getMessage());
                    SignInManager.getInstance().setTimeOutSign(true);
                    requestSendRtgTaskStatusLiveData.postValue(null);
                }

                @Override
                public void onComplete() {
                }
            }, HttpManager.getInstance().getApiService().getRtgTaskStatus(requestBody));
        } catch (Exception e) {
            // Exceptions from building the JSON or the request are printed and dropped; the
            // runnable still posts its next run after this method returns.
            e.printStackTrace();
        }
    }
}
