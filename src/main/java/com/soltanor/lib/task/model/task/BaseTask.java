/*
 * Base for task workflows that move a vehicle through its task sequence entries: subclasses
 * implement work() and use these helpers to report arrival, save status changes through
 * TaskDatabase, and queue voice and on-screen tips. Route planning runs as a chain. planRoadPath
 * decides whether a request is needed and calls HttpManager, and its success callback hands the
 * result to packingPathPlan through ThreadUtils. packingPathPlan stores the raw JSON on the task,
 * has TaskUtils build the point path, then publishes it to TaskExecutor, the "map_task_data"
 * LiveDataBus channel and the "BR_SHOW_ROAD_PATH_RESULT" local broadcast. The list given to the
 * constructor is the one the sequence lookups search.
 */
package com.soltanor.lib.task.model.task;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.FileUtils;
import com.soltanor.lib.base.utils.LiveDataBus;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.base.utils.ThrowableUtils;
import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.data.bean.map.MapPlanningPathBean;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.bean.uwb.FollowingModelBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.data.db.entity.NewPathPlan;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.task.model.carlocation.bean.CarLocationBean;
import com.soltanor.lib.task.model.constant.RequestPathEventType;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.bean.MapData;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.jz.dialog.dialog.child.CustomLoadingDismissDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class BaseTask {

    protected CustomLoadingDismissDialog customLoadingDismissDialog;

    /**
     * 任务序表列表
     */
    protected List<TaskEntity> taskList;

    /**
     * Keeps the given list reference as is; findFirstTask and findSecondTask iterate it, so it
     * must be non-null before either is called.
     */
    public BaseTask(List<TaskEntity> taskList) {
        this.taskList = taskList;
    }

    /**
     * 核心工作
     */
    public abstract void work();

    /**
     * 上报见车到位状态（到达等待）
     *
     * @param currTask
     */
    protected void reportDispatched(TaskEntity currTask) {
        // 上报到位
        TaskNetwork.reportDispatched(currTask, 3);
        // 更新本地任务状态
        currTask.setTaskStatus(3);
        // The entity is changed in memory before the database write, so any caller holding the
        // same object sees status 3 at once.
        TaskDatabase.updateTask(currTask);
    }


    /**
     * 初始化路径规划
     *
     * @param currTask
     * @param speakGoal
     * @param listener
     */
    protected void planRoadPath(TaskEntity currTask, boolean speakGoal, PlanPathCallback listener) {
        // Uses START and END from RoadPointType as the boundary point types passed on to
        // TaskUtils.generatePlanRoad.
        planRoadPath(currTask, speakGoal, RoadPointType.START, RoadPointType.END, listener);
    }

    /**
     * 初始化路径规划
     *
     * @param currTask
     * @param speakGoal
     * @param lastType,nextType
     * @param listener
     */
    protected void planRoadPath(TaskEntity currTask, boolean speakGoal, int lastType, int nextType, PlanPathCallback listener) {
        // The command index is reset to 1 before any early return, so it is reset even when no
        // request is sent.
        TaskExecutor.getInstance().setCmdIdx(1);
        //非第一个序表且匹配位在同侧，不需要进行路径规划
        if (!TaskUtils.isFirstSeq(currTask)) {
            if (TaskUtils.isSameBayPosition(currTask)) return;
        }
        // If UWB following data belongs to this same task and hides the destination, the request
        // is skipped unless the plan type is COMPLETE_BOX_P. A null bean or a different task id
        // always lets the request go on.
        FollowingModelBean bean = AppCache.getFollowingModelBean();
        if (bean != null) {
            if (Objects.equals(bean.getTaskId(), currTask.getTaskId())) {
                if (!bean.getShowDestination()) {//当前UWB信息不显示终点
                    if (!"COMPLETE_BOX_P".equals(currTask.getPlanType())) {
                        HttpManager.uploadLog("UWB：请求路径规划时,当前UWB信息不是显示终点的，并且planType：" + currTask.getPlanType() + "判定不去请求路径规划");
                        return;
                    }
                }
            }
        }
        //发送路径规划请求
        HttpManager.getInstance().requestRoutePlan(currTask.getTaskId(), AppCache.getVehicleNo(), new HttpCallback<NewPathPlan>() {
            @Override
            public void onStart(Disposable d) {
                // This start notice, like all feedback in this callback, is broadcast only when
                // speakGoal is true; with speakGoal false a failed request shows nothing and sends
                // no exception report.
                if (speakGoal) {
                    Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                    intent.putExtra("type", RequestPathEventType.START.ordinal());
                    intent.putExtra("msg", "正在请求路径规划");
                    LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                }
            }

            @Override
            public void onSuccess(NewPathPlan newPathPlan, String requestUrl, String requestParams) {
                // Packing runs through ThreadUtils.execute rather than directly in the HTTP
                // callback, so JSON conversion, the database write and path generation happen
                // outside that callback.
                ThreadUtils.execute(() -> packingPathPlan(currTask, newPathPlan, speakGoal, lastType, nextType, listener));
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                if (speakGoal) {
                    Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                    intent.putExtra("type", RequestPathEventType.ERROR.ordinal());
                    intent.putExtra("msg", "路径规划失败，若多次失败，请联系客服（电话：10000000000）");
                    LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                    String vehicleNo = AppCache.getVehicleNo();
                    // Only the server's result message is reported, together with the vehicle
                    // number.
                    HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）请求路径规划失败", failureResult.getResultMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (speakGoal) {
                    // With no connection the user sees a network hint and no exception report is
                    // sent. Otherwise the throwable's text is shown, falling back to the generic
                    // failure message when that text is empty, and the exception is reported.
                    if (!NetworkUtils.isConnected()) {
                        Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                        intent.putExtra("type", RequestPathEventType.ERROR.ordinal());
                        intent.putExtra("msg", "无网络连接，请检查您手机的网络");
                        LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                    } else {
                        String errMsg = ThrowableUtils.transThrowable2ErrorText(t);
                        Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                        intent.putExtra("type", RequestPathEventType.ERROR.ordinal());
                        intent.putExtra("msg", TextUtils.isEmpty(errMsg) ? "路径规划失败，若多次失败，请联系客服（电话：10000000000）" : errMsg);
                        LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                        String vehicleNo = AppCache.getVehicleNo();
                        HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）请求路径规划失败", t.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 封包路径规划数据
     *
     * @param currTask  当前任务
     * @param pathPlan  路径规划数据
     * @param listener  路径规划生成接口
     * @param speakGoal 是否播报目标点
     */
    private void packingPathPlan(TaskEntity currTask, NewPathPlan pathPlan, boolean speakGoal, int lastType, int nextType, PlanPathCallback listener) {
        // The result data is serialized again with Gson so it can be stored as a string on the
        // task and parsed by TaskUtils.
        Log.e("WXF", "获取到的路径规划数据：" + pathPlan.resultData);
        String resultData = new Gson().toJson(pathPlan.resultData);
        //服务端返回的路径规划数据转为json数据
        if (StringUtils.isEmpty(resultData)) {
            // An empty result ends the chain here: the task keeps its previous road planning and
            // the listener is never called.
            HttpManager.uploadLog("下发任务中路径规划为空!");
            if (speakGoal) {
                Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                intent.putExtra("type", RequestPathEventType.ERROR.ordinal());
                intent.putExtra("msg", "路径规划失败，若多次失败，请联系客服（电话：10000000000）");
                LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                String vehicleNo = AppCache.getVehicleNo();
                HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）请求路径规划失败", "路径规划数据为空");
            }
            return;
        }
        // The raw JSON is saved and written to the database before path generation, so it is kept
        // even if generation or the map conversion fails later.
        currTask.setRoadPlanning(resultData);//保存后台返回的规划路径
        //更新路径后再次更新数据库任务信息
        TaskDatabase.updateTask(currTask);
        // lastType and nextType pass through unchanged. Whether success or error feedback is
        // broadcast is decided by the speakTarget flag that TaskUtils passes back, not by
        // speakGoal directly.
        TaskUtils.generatePlanRoad(resultData, speakGoal, lastType, nextType, new TaskUtils.PlanRoadListener() {
            @Override
            public void onPlanFinish(boolean speakTarget, List<CarLocationBean> planningPath) {
                FileUtils.writeLog("初始化路径规划完成" + currTask.getTaskStatus());
                // A null or empty generated path ends with no log, no broadcast and no listener
                // call.
                if (planningPath != null && !planningPath.isEmpty()) {
                    // TaskExecutor keeps the full generated path, while the map receives the
                    // possibly trimmed list from cutPlaningPath.
                    TaskExecutor.getInstance().setPlanPath(planningPath);
                    //转换大屏显示的和语音播报的规划路径
                    List<CarLocationBean> pathToMap = cutPlaningPath(currTask, planningPath);
                    if (pathToMap != null && pathToMap.size() > 0) {
                        // TaskNetwork turns the path into map task data. A null result counts as a
                        // failure, and then the listener is not called and nothing is posted.
                        MapTaskDataBean taskData = TaskNetwork.changeTaskRoutePlanning(currTask, pathToMap);
                        if (taskData != null) {
                            if (listener != null) {
                                // The listener runs before the data is posted to the map channel
                                // and before the task info update.
                                listener.speakTarget();
                            }
                            LiveDataBus.get().getChannel("map_task_data", MapTaskDataBean.class).postValue(taskData);
                            TaskExecutor.getInstance().updateTaskInfo("初始化路径规划完成");
                            if (speakTarget) {
                                Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                                intent.putExtra("type", RequestPathEventType.SUCCESS.ordinal());
                                LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                            }
                        } else {
                            HttpManager.uploadLog("请求服务端转换任务路径规划失败!");
                            if (speakTarget) {
                                Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                                intent.putExtra("type", RequestPathEventType.ERROR.ordinal());
                                intent.putExtra("msg", "路径规划失败，若多次失败，请联系客服（电话：10000000000）");
                                LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                                String vehicleNo = AppCache.getVehicleNo();
                                HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）请求路径规划失败", "请求服务端转换任务路径规划失败");
                            }
                        }
                    } else {
                        HttpManager.uploadLog("跳过->服务器给出的路径规划数据为空，无法转换像素点路径规划。");
                        if (speakTarget) {
                            Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                            intent.putExtra("type", RequestPathEventType.ERROR.ordinal());
                            intent.putExtra("msg", "路径规划失败，若多次失败，请联系客服（电话：10000000000）");
                            LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                            String vehicleNo = AppCache.getVehicleNo();
                            HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）请求路径规划失败", "任务路径规划数据为空");
                        }
                    }
                }
            }

            @Override
            public void onPlanError(boolean speakTarget, String errorType) {
                // Generation errors are always logged with the task id; the user notice and the
                // exception report depend on speakTarget.
                HttpManager.uploadLog(currTask.getTaskId(), "执行 -> 规划路径失败：" + errorType);
                if (speakTarget) {
                    Intent intent = new Intent("BR_SHOW_ROAD_PATH_RESULT");
                    intent.putExtra("type", RequestPathEventType.ERROR.ordinal());
                    intent.putExtra("msg", "路径规划失败，若多次失败，请联系客服（电话：10000000000）");
                    LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
                    String vehicleNo = AppCache.getVehicleNo();
                    HttpManager.getInstance().reportException(vehicleNo, "集卡港区宝（Android）请求路径规划失败", errorType);
                }
            }
        });
    }

    /**
     * 验证大屏上是否需要裁剪路径规划
     * 返回true,则需裁剪；当前始终返回false
     *
     * @param currTask
     * @return
     */
    public static boolean shouldCutPlaningPath(TaskEntity currTask) {
        // Trimming is only considered when neither enableShowAllPath nor enableSecondIssue equals
        // 1 and the task is not a two-container task.
        boolean cutPath = false;
        int enableShowAllPath = currTask.getEnableShowAllPath();
        int enableSecondIssue = currTask.getEnableSecondIssue();
        if (enableShowAllPath != 1 && enableSecondIssue != 1) {
            if (TaskUtils.isTwoContainerTask(currTask)) {
                //双箱任务不去掉尾部，显示完整路径
            } else {
                String oisOpinstrCd = currTask.getOperationCode();
                // A switch on a String throws NullPointerException when the value is null, so this
                // branch needs a non-null operation code.
                switch (oisOpinstrCd) {
                    case "02":
                        if (TaskUtils.isFirstSeq(currTask)) {//判断是不是第一个序表
                            cutPath = false;
                        }
                        break;
                }
            }
        }
        return cutPath;
    }

    /**
     * 根据需要规划的路径，判断是否进行裁剪
     *
     * @param currTask
     * @return
     */
    protected List<CarLocationBean> cutPlaningPath(TaskEntity currTask, List<CarLocationBean> planningPath) {
        // When trimming applies, indexes 0 through endIndex are kept. For example, endIndex 2 on a
        // five-point path keeps the first three points, and a negative endIndex yields an empty
        // list. Otherwise the same list object is returned, not a copy.
        if (shouldCutPlaningPath(currTask)) {
            //保留到箱区起点为止的路径
            List<CarLocationBean> beans = new ArrayList<>();
            int endIndex = TaskUtils.findBoxAreaStartIndex(planningPath);
            for (int i = 0; i < planningPath.size(); i++) {
                if (i <= endIndex)
                    beans.add(planningPath.get(i));
            }
            return beans;
        } else {
            return planningPath;
        }
    }

    /**
     * 原生路径规划转大屏路径规划需要的格式，目前未实现，始终返回null
     *
     * @param currTask
     * @param planningPath
     * @return
     */
    protected MapPlanningPathBean transPlanningPath(TaskEntity currTask, List<CarLocationBean> planningPath) {
        return null;
    }

    /**
     * 寻找第一个序表
     *
     * @return
     */
    protected TaskEntity findFirstTask() {
        // Returns the first entry in list order whose sequence is "1", or null when none matches
        // or the list is empty; a later duplicate is never reached.
        TaskEntity entity = null;
        for (TaskEntity task : taskList) {
            if ("1".equals(task.getOisOpinstrSeq())) {
                entity = task;
                return entity;
            }
        }
        return entity;
    }

    /**
     * 寻找第二个序表
     *
     * @return
     */
    protected TaskEntity findSecondTask() {
        // Works like findFirstTask but matches sequence "2".
        TaskEntity entity = null;
        for (TaskEntity task : taskList) {
            if ("2".equals(task.getOisOpinstrSeq())) {
                entity = task;
                return entity;
            }
        }
        return entity;
    }

    /**
     * 判断匹配位和堆场箱位处于同侧
     *
     * @param currTask
     * @return
     */
    protected boolean isSameBayPosition(TaskEntity currTask) {
        // The bay is the first four characters of each location, compared ignoring case, so
        // "0123a" and "0123B" match. A location shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException, and a null location gives false.
        String matchPosition = currTask.getOisYlocation();//匹配位
        String tiledPosition = currTask.getOisYlocation2();//堆场位置
        String matchBay = null;
        String tiledBay = null;
        if (matchPosition != null) {
            matchBay = matchPosition.substring(0, 4);
        }
        if (tiledPosition != null) {
            tiledBay = tiledPosition.substring(0, 4);
        }
        if (matchBay != null && tiledBay != null) {
            return matchBay.equalsIgnoreCase(tiledBay);
        } else {
            return false;
        }
    }

    /**
     * 根据箱位，获取移动到另一小箱位置的提示
     *
     * @param currTask
     * @return
     */
    protected String getMoveAnotherBoxPositionTip(TaskEntity currTask) {
        // Container space "1" asks for the front small slot, "2" asks for the back one, and any
        // other value keeps the generic text. A null value throws NullPointerException from the
        // String switch.
        String containerSpace = currTask.getOisContainerSpace2();
        String tip = "请移动到另一小箱位置后，再点击集卡到位";
        switch (containerSpace) {
            case "1":
                tip = "请移动到前小箱位置后，再点击集卡到位";
                break;
            case "2":
                tip = "请移动到后小箱位置后，再点击集卡到位";
                break;
        }
        return tip;
    }

    /**
     * 是否需要等待单箱
     *
     * @param currTask
     * @return
     */
    protected boolean shouldWait4OneContainer(TaskEntity currTask) {
        // Only operation codes "02" and "16" on the first sequence entry can wait, and they wait
        // while the match position is empty. A null code throws NullPointerException in the
        // switch.
        String oisOpinstrCd = currTask.getOperationCode();
        switch (oisOpinstrCd) {
            case "02":
            case "16":
                if (TaskUtils.isFirstSeq(currTask)) {//是第一个待执行的序表
                    String matchPosition = currTask.getOisYlocation();
                    return StringUtils.isEmpty(matchPosition);
                } else {
                    return false;
                }
            default:
                return false;
        }

    }

    /**
     * 是否需要等待双箱
     *
     * @param currTask
     * @return
     */
    protected boolean shouldWait4TwoContainer(TaskEntity currTask) {
        String oisOpinstrCd = currTask.getOperationCode();
        switch (oisOpinstrCd) {
            case "02":
            case "16":
                if (TaskUtils.isFirstSeq(currTask)) {//是第一个待执行的序表
                    // For container sequence "1" (any case) the match position is checked, and for
                    // any other value the yard position is checked; an empty one means waiting.
                    String containerSequence = currTask.getOisCntrSeq();//第一个 还是 第二个
                    if ("1".equalsIgnoreCase(containerSequence)) {
                        String matchPosition = currTask.getOisYlocation();
                        return StringUtils.isEmpty(matchPosition);
                    } else {
                        String tiledPosition = currTask.getOisYlocation2();
                        return StringUtils.isEmpty(tiledPosition);
                    }
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * 语音播报和显示的提示文案
     *
     * @param tip
     * @param speak
     */
    protected void speakAndShowTipText(String tip, boolean speak) {
        // An empty tip is ignored entirely. A non-empty tip is always shown, and speak only
        // decides whether it is also queued for voice.
        if (!StringUtils.isEmpty(tip)) {
            if (speak)
                VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", tip, 0));
            ViewData.getInstance().setTrimMoveLogic(tip);
        }
    }

    /**
     * 完成所有任务：清空任务
     *
     * @param currTask
     */
    protected void finishTask(TaskEntity currTask) {
        //更新任务为已完成
        currTask.setTaskStatus(8);
        // Status 8 and the finished flag are written to the database before the map path is
        // cleared.
        currTask.setFinished(true);
        TaskDatabase.updateTask(currTask);
        MapData.getInstance().clearPath();
    }

    /**
     * 规划路径数据转换为坐标队列
     *
     * @param planningPath
     * @return
     */
    public static Queue<LatLng> getAllLatLng(List<CarLocationBean> planningPath) {
        // Points keep their list order. LinkedBlockingQueue rejects null elements, so a point
        // whose getLatLng returns null makes add throw NullPointerException, and a null list
        // throws at the loop.
        Queue<LatLng> result = new LinkedBlockingQueue<>();
        for (CarLocationBean bean : planningPath) {
            result.add(bean.getLatLng());
        }
        return result;
    }

    /**
     * 播报目标
     *
     * @param currTask
     */
    protected void speakTargetTip(TaskEntity currTask, String targetTip) {
        // The target is spoken only when the plan type differs, ignoring case, from the node
        // cached in AppCache, and the new node is cached first. For example, two calls in a row
        // with node TMP_BOX_OUTER speak the target once.
        String lastTaskNode = AppCache.getCurrTaskNode();
        String currTaskNode = currTask.getPlanType();
        if (TextUtils.isEmpty(lastTaskNode) || !lastTaskNode.equalsIgnoreCase(currTaskNode)) {
            AppCache.setCurrTaskNode(currTask.getPlanType());
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", targetTip, 0));
            //特定节点额外播报3次安全提示
            if (currTaskNode != null && (currTaskNode.contains("TMP_BOX_OUTER") || currTaskNode.contains("TMP_BOX_INNER_P"))) {
                for (int i = 0; i < 3; i++) {
                    VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("safetyTips", "场区内临时停车时，不要下车", 0));
                }
                HttpManager.uploadLog(currTask.getTaskId(), "语音播报3次不要下车");
            }
        }
    }

    /**
     * 语音播报任务完成
     */
    protected void speakTaskCompleted() {
        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", "任务完成，请根据导航驶离箱区，如您未完成进/提箱，请继续前往目的箱区倍位", 0));
    }

    /**
     * 作业指令
     *
     * @return
     */
    protected String getWaitingCmdTipText() {
        return "请等待作业指令";
    }

}
