/*
 * Static calls that report task progress to the dispatch server. They send a receipt when a task
 * arrives, post status reports for dispatched, near-end and finished, request the conversion of a
 * route to pixel coordinates, and query a task's last end time. reportReceivedTask and
 * reportDispatched run on a background thread through ThreadUtils.execute. reportNearEnd,
 * reportFinished and changeTaskRoutePlanning block the calling thread. Each status report posts to
 * the same taskResult endpoint up to three times with 500 ms pauses. A report stops retrying once
 * the stored copy of its task is FINISHED.
 */
package com.soltanor.lib.task.model.task;

import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.data.bean.map.MapTaskDataBean;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.TaskLastEndTimeResp;
import com.soltanor.lib.task.model.carlocation.bean.CarLocationBean;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state. Every method is static and builds its own request.
 */
public class TaskNetwork {

    /*
    接收任务回执
     */
    public static void reportReceivedTask(JSONObject data) {
        // Returns at once. The posts and retries run on the ThreadUtils pool, and failures are
        // only logged.
        ThreadUtils.execute(() -> {
            try {
                JSONObject params = new JSONObject();
                // The fixed pid value here differs from the 516 used by the status reports below.
                params.put("pid", 524);
                params.put("machNo", data.optString("machNo"));
                params.put("machType", data.optString("machType"));
                // optString turns a missing key into an empty string rather than throwing.
                params.put("resultHost", data.optString("resultHost"));
                params.put("resultPort", data.optString("resultPort"));
                params.put("taskId", data.optString("taskId"));
                params.put("taskStatus", data.optString("taskStatus"));
                String jsonStr = params.toString();
                HttpManager.uploadLog("回执收到任务：" + jsonStr);
                // A null response ends the loop without retrying, while a non-200 code retries
                // after 500 ms. For example, codes 500, 500, 200 succeed on the third post.
                for (int i = 0; i < 3; i++) {
                    BaseResp resp = HttpManager.postJsonSync("outside/iecsApp/iecsAppTerSendTaskReplyAiv", jsonStr);
                    if (resp == null) {
                        HttpManager.uploadLog("回执收到任务 -》失败（跳出）：taskId = " + data.optString("taskId") + ", tosId = " + data.optString("tosTaskId"));
                        return;
                    }
                    if ("200".equals(resp.getResultCode())) {
                        HttpManager.uploadLog("回执收到任务 -》成功：taskId = " + data.optString("taskId") + ", tosId = " + data.optString("tosTaskId"));
                        return;
                    }
                    HttpManager.uploadLog("回执收到任务 -》失败：taskId = " + data.optString("taskId") + ", tosId = " + data.optString("tosTaskId"));
                    ThreadUtils.sleep(500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /*
    车辆已发车
     */
    public static void reportDispatched(final TaskEntity task, final int taskState) {
        // The reported status comes from taskState, not from the entity's own status field.
        ThreadUtils.execute(() -> {
            try {
                JSONObject params = new JSONObject();
                params.put("pid", 516);
                params.put("machNo", task.getMachNo());
                params.put("machType", task.getMachType());
                params.put("taskId", task.getTaskId());
                params.put("taskStatus", taskState);
                params.put("oisOpinstrSeq", task.getOisOpinstrSeq());
                params.put("operationCode", task.getOperationCode());
                String jsonStr = params.toString();
                HttpManager.uploadLog(task.getTaskId(), "上报已发车(3)：" + jsonStr);
                for (int i = 0; i < 3; i++) {
                    // The stored task is read before every post, so a task finished locally
                    // meanwhile ends the retries after the next failure.
                    TaskEntity offlineTask = DatabaseManager.queryTask(task.getTaskId());
                    BaseResp resp = HttpManager.postJsonSync("outside/iecsApp/taskResult", jsonStr);
                    // A missing response and a non-200 code are handled the same way: retry unless
                    // the stored task is finished.
                    if (resp == null || !"200".equals(resp.getResultCode())) {
                        HttpManager.uploadLog(task.getTaskId(), "上报已发车（3） -> 失败：taskId = " + task.getTaskId() + ", tosId = " + task.getTosTaskId());
                        //任务已结束则不再重试
                        if (offlineTask != null && offlineTask.getTaskStatus() == TaskState.FINISHED) {
                            return;
                        }

                        ThreadUtils.sleep(500);
                        continue;
                    }
                    HttpManager.uploadLog(task.getTaskId(),"上报已发车（3） -> 成功：taskId = " + task.getTaskId() + ", tosId = " + task.getTosTaskId());
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /*
    上报到达目的地附近
     */
    public static boolean reportNearEnd(TaskEntity task, int taskState) {
        // Runs on the calling thread. Three failed posts block it for about 1.5 s of sleep plus
        // the time of the requests, because it also pauses after the last failure.
        try {
            JSONObject params = new JSONObject();
            params.put("pid", 516);
            params.put("machNo", task.getMachNo());
            params.put("machType", task.getMachType());
            params.put("taskId", task.getTaskId());
            params.put("taskStatus", taskState);
            params.put("oisOpinstrSeq", task.getOisOpinstrSeq());
            params.put("operationCode", task.getOperationCode());
            HttpManager.uploadLog(task.getTaskId(),"上报到达目的地附近（" + taskState + "）：" + params.toString());
            for (int i = 0; i < 3; i++) {
                TaskEntity offlineTask = DatabaseManager.queryTask(task.getTaskId());
                BaseResp resp = HttpManager.postJsonSync("outside/iecsApp/taskResult", params.toString());
                if (resp == null || !"200".equals(resp.getResultCode())) {
                    HttpManager.uploadLog(task.getTaskId(), "上报到达目的地附近（6） -> 失败：taskId = " + task.getTaskId() + ", tosId = " + task.getTosTaskId());
                    //任务已结束则不再重试
                    if (offlineTask != null && offlineTask.getTaskStatus() == TaskState.FINISHED) {
                        // Returns false when the stored task is already FINISHED, so no further
                        // posts are made.
                        return false;
                    }

                    ThreadUtils.sleep(500);
                    continue;
                }
                HttpManager.uploadLog(task.getTaskId(),"上报到达目的地附近（6） -> 成功：taskId = " + task.getTaskId() + ", tosId = " + task.getTosTaskId());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after three failed posts or an exception; both return false.
        return false;
    }

    /*
    上报已完成任务
     */
    public static int reportFinished(TaskEntity task, int taskState) {
        // Returns taskState whether the post succeeded, failed three times or stopped early
        // because the stored task is finished. Only an exception returns -1.
        try {
            JSONObject params = new JSONObject();
            params.put("pid", 516);
            params.put("machNo", task.getMachNo());
            params.put("machType", task.getMachType());
            params.put("taskId", task.getTaskId());
            params.put("taskStatus", taskState);
            params.put("oisOpinstrSeq", task.getOisOpinstrSeq());
            params.put("operationCode", task.getOperationCode());
            HttpManager.uploadLog(task.getTaskId(),"上报已完成任务（8）：" + params.toString());
            for (int i = 0; i < 3; i++) {
                // The check reads the database, so it only sees FINISHED after a caller has stored
                // that status. setFirst stores it only after this method returns.
                TaskEntity offlineTask = DatabaseManager.queryTask(task.getTaskId());
                BaseResp resp = HttpManager.postJsonSync("outside/iecsApp/taskResult", params.toString());
                if (resp == null || !"200".equals(resp.getResultCode())) {
                    HttpManager.uploadLog(task.getTaskId(), "上报到达目的地附近（8） -> 失败：taskId = " + task.getTaskId() + ", tosId = " + task.getTosTaskId());
                    //任务已结束则不再重试
                    if (offlineTask != null && offlineTask.getTaskStatus() == TaskState.FINISHED) {
                        return taskState;
                    }

                    ThreadUtils.sleep(500);
                    continue;
                }
                HttpManager.uploadLog(task.getTaskId(),"上报到达目的地附近（8） -> 成功：taskId = " + task.getTaskId() + ", tosId = " + task.getTosTaskId());
                return taskState;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return taskState;
    }

    /*
    请求路径规划
     */
    public static MapTaskDataBean changeTaskRoutePlanning(TaskEntity task, List<CarLocationBean> roadLocationList) {
        MapTaskDataBean mapTaskDataBean = null;
        try {
            //存储路径经纬度和道路名称
            JSONArray arr = new JSONArray();
            // Each point sends its LatLng's toString as the coordinate. A missing direction
            // becomes an empty string, while a missing road id or name becomes JSON null.
            for (CarLocationBean carLocation : roadLocationList) {
                JSONObject point = new JSONObject();
                point.put("coordinate", carLocation.getLatLng().toString());//存储lat,lng
                point.put("oisDirection", StringUtils.isEmpty(carLocation.getDirection()) ? "" : carLocation.getDirection());//车辆方向
                point.put("roadId", StringUtils.isEmpty(carLocation.getRoadId()) ? JSONObject.NULL : carLocation.getRoadId());//道路ID
                point.put("roadName", StringUtils.isEmpty(carLocation.getRoadName()) ? JSONObject.NULL : carLocation.getRoadName());//道路名称
                arr.put(point);
            }
            JSONObject params = new JSONObject();
            params.put("roadPlanning", arr);
            HttpManager.uploadLog("请求服务器端转成像素坐标开始：" + params.toString());
            //最多请求3次
            for (int i = 0; i < 3; i++) {
                mapTaskDataBean = HttpManager.getChangTaskRoutePlanning(params.toString());
                if (mapTaskDataBean != null) {
                    //赋值车辆编号和任务ID
                    mapTaskDataBean.getResultData().setVehicleNo(task.getMachNo());
                    mapTaskDataBean.getResultData().setTaskId(task.getTaskId());
                    //成功结束请求
                    return mapTaskDataBean;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            HttpManager.uploadLog("请求服务器端转成像素坐标异常：" + ex.getMessage());
            mapTaskDataBean = null;
        }
        // Null after three null responses or any exception, including a null roadLocationList.
        return mapTaskDataBean;
    }

    /**
     * 请求任务最后结束时间
     */
    public static void requestTaskLastEndTime(String taskId, HttpCallback<TaskLastEndTimeResp> callback) {
        // Asynchronous: the outcome reaches the caller only through the callback. If building the
        // request throws, the exception is swallowed and the callback is never invoked.
        try {
            JSONObject params = new JSONObject();
            params.put("taskId", taskId);
            RequestBody requestBody = FormBody.create(HttpManager.MEDIA_TYPE_JSON, params.toString());
            HttpManager.getInstance().request(callback, HttpManager.getInstance().getApiService().requestTaskLastEndTime(requestBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
