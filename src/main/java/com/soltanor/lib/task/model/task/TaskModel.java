/*
 * A singleton that routes incoming task lists, vehicle positions, UWB paths and server-pushed
 * messages into the local task database and the task executor. onReceiveTaskData makes the stored
 * task table match the server's latest list, capped at two tasks, and then asks the executor to
 * start or switch work. setFirst closes out the current task before the executor moves on.
 * iecsInitiativeMsg acts on a pushed message according to its type and then acknowledges it to the
 * server.
 */
package com.soltanor.lib.task.model.task;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.VoiceBean;
import com.soltanor.lib.base.utils.VoiceQueueManager;
import com.soltanor.lib.data.bean.IecsInitiativeNewBean;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.GetTaskResp;
import com.soltanor.lib.task.model.carlocation.bean.CarLocationBean;
import com.soltanor.lib.task.model.map_helper.MapHelper;
import com.soltanor.lib.task.model.uwbpath.bean.UwbBean;
import com.soltanor.lib.task.ui.bean.ViewData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务流程控制
 */
public class TaskModel {

    /**
     * The only instance is built by SingletonHolder on the first getInstance call, because the JVM
     * initialises that holder class exactly once.
     */
    private TaskModel() {
    }

    /**
     * If a current task exists, it is marked FINISHED, reported and then stored before the
     * executor picks the next task, so the report's retries still find the stored task
     * unfinished. The report blocks this thread for up to three attempts with 500 ms pauses.
     * The flag is set whether or not a task existed.
     */
    public void setFirst(boolean first) {
        TaskEntity task = TaskExecutor.getInstance().getCurrTask();
        if (task != null) {
            task.setTaskStatus(TaskState.FINISHED);
            TaskNetwork.reportFinished(task, TaskState.FINISHED);
            TaskDatabase.updateTask(task);
            TaskExecutor.getInstance().startWork();
        }
        isFirst = first;
    }

    private static class SingletonHolder {
        private static final TaskModel INSTANCE = new TaskModel();
    }

    public static TaskModel getInstance() {
        return SingletonHolder.INSTANCE;
    }
    /**
     * Volatile, so a value written by setFirst on one thread is seen by other threads.
     */
    private volatile boolean isFirst = true;
    /**
     * True when the latest non-empty batch held two or more tasks after trimming. Public and
     * volatile so other threads can read it.
     */
    public volatile boolean isTwoTask = false;

    /**
     * Synchronized so two batches cannot interleave their inserts, updates and deletes. A null or
     * empty result returns before any database change and before the callback runs, so stored
     * tasks stay as they were.
     */
    public synchronized void onReceiveTaskData(GetTaskResp tasks, OnReceiveTaskDataCallback callback) {
        try {
            List<TaskEntity> newTasks = tasks.getResultData();
            if (newTasks == null || newTasks.isEmpty()) {
                return;
            }
            // For example, three incoming tasks are cut to the first two, which then sets
            // isTwoTask to true.
            if (newTasks.size() > 2) {
                newTasks = newTasks.subList(0, 2);//点位更新多于2条的话，取前面2条
            }
            if (newTasks.size() >= 2) {
                isTwoTask = true;
            } else {
                isTwoTask = false;
            }
            //添加任务
            List<String> comeTaskIds = new ArrayList<>();
            for (TaskEntity task : newTasks) {
                TaskEntity old = TaskDatabase.queryTask(task.getTaskId());
                if (old != null) {
                    // If the server sends STARTED (3) for a task stored as STARTED_ASSIST (300),
                    // the stored assist state is kept so the update does not overwrite it.
                    if (old.getTaskStatus() == TaskState.STARTED_ASSIST && task.getTaskStatus() == TaskState.STARTED) {
                        //协助开始保持不变
                        task.setTaskStatus(TaskState.STARTED_ASSIST);
                    }
                    Log.i("YYYY", "onReceiveTaskData: 更新数据");
                    // Ids are collected for updated tasks as well as inserted ones, so the cleanup
                    // pass below keeps both.
                    comeTaskIds.add(task.getTaskId());
                    //更新数据
                    TaskDatabase.updateTask(task);
                    continue;
                }
                comeTaskIds.add(task.getTaskId());
                //添加数据
                TaskDatabase.insertTask(task);
            }
            //清除不存在的任务
            List<TaskEntity> dbTasks = TaskDatabase.queryAllTask();
            // Any stored task whose id is not in this batch is deleted. For example, if the
            // database holds A, B and C and the batch is A and D, then B and C are deleted and D
            // is inserted.
            for (TaskEntity dbTask : dbTasks) {
                boolean isExist = false;
                for (String id : comeTaskIds) {
                    if (dbTask.getTaskId().equals(id)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    TaskDatabase.deleteTask(dbTask);
                }
            }
            //开始或切换任务
            TaskExecutor.getInstance().startWork();
            // The callback receives whatever task the executor holds after startWork, which may be
            // null.
            if (callback != null) {
                callback.onFinish(TaskExecutor.getInstance().getCurrTask());
            }
        } catch (Exception e) {
            // Changes already written before the exception are not undone, and the callback is not
            // called.
            HttpManager.uploadLog("数据处理出错了," + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Passes the location straight to the executor without changing it.
     */
    public void onReceiveCarPosition(CarLocationBean car) {
        TaskExecutor.getInstance().onReceiveCarLocation(car);
    }

    public void onReceiveUwbPath(UwbBean uwb) {
        TaskExecutor.getInstance().onReceiveUwbPath(uwb);
    }

    //路线规划
    public void applyRoutePlanning() {
        // Queues the off-route voice prompt first, then restarts the executor so the route is
        // worked out again.
        String voice = "路线已偏航，正在重新规划路径";
        VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", voice, 0));
        TaskExecutor.getInstance().startWork();
    }

    //IECS主动下发消息，反馈
    public void iecsInitiativeMsg(IecsInitiativeNewBean iecsInitiativeMsg) {
        // Type 0 clears every cached task and requests the tasks again. Type 1 speaks the content
        // and hands it to ViewData. Type 4 shows it as a dialog through a local broadcast. Any
        // other type is only acknowledged.
        if (0 == iecsInitiativeMsg.getMsgType()) {
            //删除本地所有缓存任务
            DatabaseManager.getInstance().getDatabase().taskDao().deleteAll();
            //重新请求点位接口
            MapHelper mapHelper = new MapHelper();
            mapHelper.requestResendTasks();

        } else if (1 == iecsInitiativeMsg.getMsgType()) {
            //播报主动下发的语音数据
            VoiceQueueManager.getInstance().addVoiceElement(new VoiceBean("taskTips", iecsInitiativeMsg.getMsgContent(), 0));
            ViewData.getInstance().setTrimMoveLogic(iecsInitiativeMsg.getMsgContent());
        } else if (4 == iecsInitiativeMsg.getMsgType()) {
            String msgContent = iecsInitiativeMsg.getMsgContent();
            HttpManager.uploadLog("IECS下发主动消息,通知APP以对话框形式提示司机：" + msgContent);
            Intent intent = new Intent("BR_SHOW_AUTO_DISMISS_DIALOG");
            intent.putExtra("CONTENT", msgContent);
            // The broadcast goes only to receivers registered inside this app process.
            LocalBroadcastManager.getInstance(ContextUtils.application).sendBroadcast(intent);
        }
        //向iecs回复已收到
        HttpManager.initiativeMsgFeedBack(iecsInitiativeMsg, new HttpCallback<BaseResp>() {
            // An acknowledgement is sent for every message type, including types not handled
            // above. Only onError does anything, and it uploads a log line.
            @Override
            public void onStart(Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(BaseResp resp, String url, String params) {

            }

            @Override
            public void onError(Throwable e) {
                HttpManager.uploadLog("收到IECS发送给5G的主动消息并且反馈 ->反馈时失败");
            }

            @Override
            public void onFailure(BaseResp resp) {
            }
        });
    }

    public interface OnReceiveTaskDataCallback {
        void onFinish(TaskEntity entity);
    }
}
