/*
 * A process-wide singleton that decides whether its listener should show or hide the sign-in
 * dialog for the task passed to handleSignInInfo. A check runs at most once every 5 seconds and
 * only for eligible tasks. It is skipped once signInKeyMap holds TRUE for the task's key. Within
 * 50 m of remaining distance it reports show; otherwise it reports hide, unless
 * setTimeOutSign(true) was called.
 */
package com.soltanor.lib.task.ui.sign;

import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.utils.TaskUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 创建描述：签到管理，判断是否显示签到对话框
 */
public class SignInManager {
    public interface SignInListener {
        /**
         * 显示或关闭签到对话框
         */
        void isShowSignIn(String key, boolean show);
    }

    private final static SignInManager INSTANCE = new SignInManager();

    private SignInListener signInListener;

    private SignInManager() {
    }

    public static SignInManager getInstance() {
        return INSTANCE;
    }

    private String historyEndPoint = "";
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //签到 key-containerNo_planType
    public volatile HashMap<String, Boolean> signInKeyMap = new HashMap<>();

    private long lastCheckTime = 0;// 上次检测签到的时间
    private boolean timeOutSign = false;

    public void handleSignInInfo(TaskEntity task) {
        if (task == null) {
            return;
        }
        // 两次签到判断时间间隔不能小于5s
        if ((System.currentTimeMillis() - lastCheckTime) < 5000) {
            return;
        }
        // The timestamp is stored before the eligibility checks, so all tasks share one 5 s window
        // and an ineligible task still uses it up. For example, calls at 0 ms and 3000 ms run only
        // one check, and the next check runs at 5000 ms or later.
        lastCheckTime = System.currentTimeMillis();

        // 只有首段、状态为3或300且计划类型包含TMP_BOX_DOOR_P的任务才会签到
        if (!TaskUtils.isFirstSeq(task) || !(task.getTaskStatus() == 3 || task.getTaskStatus() == 300) || task.getPlanType() == null || !task.getPlanType().contains("TMP_BOX_DOOR_P")) {
            return;
        }
        // 已签到过的不再处理
        String key = getSignKey(task);
        if (Boolean.TRUE.equals(signInKeyMap.get(key))) {
            return;
        }
        // 剩余距离小于等于50米时显示签到对话框
        double remainDistance = TaskExecutor.getInstance().getRemainDistance();
        // Show is reported again on every accepted check while the task stays within 50 m and its
        // key is not marked TRUE.
        if (remainDistance <= 50) {
            if (signInListener != null) {
                HttpManager.uploadLog("显示签到对话框：距离小于50米");
                signInListener.isShowSignIn(key, true);
            }
        } else {
            if (signInListener != null && !timeOutSign) {
                HttpManager.uploadLog("关闭签到对话框");
                signInListener.isShowSignIn(key, false);
            }
        }
    }


    /**
     * For two-container tasks the key uses the first container's number, or getOisCntrNo2 when the
     * task is not the first container. For example, container C1 with plan P gives "C1_P", and a
     * null number gives "null_P".
     */
    public String getSignKey(TaskEntity task) {
        return TaskUtils.isTwoContainerTask(task) ? (TaskUtils.isFirstContainer(task) ? task.getContainerNo() + "_" + task.getPlanType() : task.getOisCntrNo2() + "_" + task.getPlanType()) : task.getContainerNo() + "_" + task.getPlanType();
    }


    public void setSignInListener(SignInListener signInListener) {
        this.signInListener = signInListener;
    }

    public void setTimeOutSign(boolean timeout) {
        timeOutSign = timeout;
    }
}
