/*
 * Holds the home screen's display values as one shared observable object for data binding. Every
 * setter stores its value and calls notifyChange, which refreshes all bound properties rather than
 * one. Task-dependent setters consult TaskExecutor's current task and store placeholder text when
 * there is none, so those fields show dashes between tasks whatever value is passed. Visibility
 * fields hold View constants that layouts can bind directly.
 */
package com.soltanor.lib.task.ui.bean;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.task.model.task.TaskExecutor;

/**
 * @Description: 首页通用数据存放
 */
public class ViewData extends BaseObservable {

    private String presentTime;
    private String predictTime;
    private String waitTime;
    private String remainDistance;
    private String trimMoveLogic;
    private String machNo;

    private boolean isTaskTimeUrgent;

    /**
     * View visibility codes. showPredictTime starts at 0, which is View.VISIBLE, while the wait
     * and queue rows start hidden.
     */
    private int showPredictTime;
    private int showWaitTime = View.GONE;
    private int showQueueInfo = View.GONE;
    private boolean showYLocation;

    private String frontRoadDistance;
    private String frontRoadName;
    private String roadTurn;

    private String taskEndTime;
    private String speed;
    private String roadName;

    private String queueNo;
    private String queueWaitTime;

    private ViewData() {
    }

    public static ViewData getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        public static final ViewData INSTANCE = new ViewData();
    }

    public boolean isTaskTimeUrgent() {
        return isTaskTimeUrgent;
    }

    public void setTaskTimeUrgent(boolean taskTimeUrgent) {
        this.isTaskTimeUrgent = taskTimeUrgent;
        notifyChange();
    }

    /**
     * 当前时间
     * @return 当前时间
     */
    public String getPresentTime() {
        return presentTime;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
        notifyChange();
    }

    /**
     * 预计时间
     * @return 预计时间
     */
    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        // With no current task the passed value is discarded and "--:--" is stored instead.
        if (TaskExecutor.getInstance().getCurrTask() != null) {
            this.predictTime = predictTime;
        } else {
            this.predictTime = "--:--";
        }
        notifyChange();
    }

    public int getShowPredictTime() {
        return showPredictTime;
    }

    /**
     * 等待时间
     * @return 等待时间
     */
    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        // Without a current task the wait time falls back to "--分钟".
        if (TaskExecutor.getInstance().getCurrTask() != null) {
            this.waitTime = waitTime;
        } else {
            this.waitTime = "--分钟";
        }
        notifyChange();
    }


    public int getShowWaitTime() {
        return showWaitTime;
    }

    /**
     * Wait and predicted time are mutually exclusive. With a task, true shows wait and hides
     * predicted, and false does the reverse; without a task, predicted time is shown regardless of
     * the argument.
     */
    public void setShowWaitTime(boolean showWaitTime) {
        if (TaskExecutor.getInstance().getCurrTask() != null) {
            this.showWaitTime = showWaitTime ? View.VISIBLE : View.GONE;
            this.showPredictTime = showWaitTime ? View.GONE : View.VISIBLE;
        } else {
            this.showWaitTime = View.GONE;
            this.showPredictTime = View.VISIBLE;
        }
        notifyChange();
    }

    /**
     * 剩余距离
     * @return 距离
     */
    public String getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(String remainDistance) {
        // Without a current task the distance falls back to "--".
        if (TaskExecutor.getInstance().getCurrTask() != null) {
            this.remainDistance = remainDistance;
        } else {
            this.remainDistance = "--";
        }
        notifyChange();
    }

    public boolean isShowYLocation() {
        return showYLocation;
    }

    public String getTrimMoveLogic() {
        return trimMoveLogic;
    }

    public void setTrimMoveLogic(String trimMoveLogic) {
        // Empty input is ignored without notifying, so the previous text stays on screen.
        if (StringUtils.isEmpty(trimMoveLogic)) {
            return;
        }
        // Every "!!" occurrence is stripped; for example, "A!!B!!" becomes "AB".
        if (trimMoveLogic.contains("!!")) {
            this.trimMoveLogic = trimMoveLogic.replace("!!", "");
        } else {
            this.trimMoveLogic = trimMoveLogic;
        }
        notifyChange();
    }

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String terminalCode) {
        this.machNo = terminalCode;
        notifyChange();
    }

    /**
     * Binding adapter that lets layouts pass an int resource id to android:src on any ImageView.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * 初始化数据
     */
    public void clearData() {
        // Resets only trimMoveLogic; getInstance() is the same object as this, since the
        // constructor is private.
        getInstance().trimMoveLogic = "";
        getInstance().notifyChange();
    }

    /**
     * 展示Y注限制车位置信息
     */
    public void setShowYLocation(boolean showYLocation) {
        this.showYLocation = showYLocation;
        notifyChange();
    }

    public String getFrontRoadDistance() {
        return frontRoadDistance;
    }

    public void setFrontRoadDistance(String frontRoadDistance) {
        this.frontRoadDistance = frontRoadDistance;
        notifyChange();
    }

    public String getFrontRoadName() {
        return frontRoadName;
    }

    public void setFrontRoadName(String frontRoadName) {
        this.frontRoadName = frontRoadName;
        notifyChange();
    }

    public String getRoadTurn() {
        return roadTurn;
    }

    public void setRoadTurn(String roadTurn) {
        this.roadTurn = roadTurn;
        notifyChange();
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        // The end time uses the same "--:--" fallback as the predicted time when no task is
        // current.
        if (TaskExecutor.getInstance().getCurrTask() != null) {
            this.taskEndTime = taskEndTime;
        } else {
            this.taskEndTime = "--:--";
        }
        notifyChange();
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
        notifyChange();
    }

    public String getRoadName() {
        // Returns the placeholder whenever the stored name is empty, so the view never binds a
        // blank road name.
        if (!StringUtils.isEmpty(roadName)) {
            return roadName;
        }
        return "未知路段";
    }

    public void setRoadName(String roadName) {
        if (!StringUtils.isEmpty(roadName)) {
            this.roadName = roadName;
        } else {
            this.roadName = "未知路段";
        }
        notifyChange();
    }

    /**
     * 用户显示排队信息
     *
     * @param queueNo      排队号
     * @param queueingTime 排队时长
     */
    public void setQueueInfo(int queueNo, int queueingTime) {
        // Both numbers must be positive to show the row; for example, (3, 0) hides it. When
        // hidden, the previous queueNo and queueWaitTime strings are kept, not cleared.
        if (queueNo > 0 && queueingTime > 0) {
            showQueueInfo = View.VISIBLE;
            this.queueNo = String.valueOf(queueNo);
            this.queueWaitTime = String.valueOf(queueingTime);
        } else {
            showQueueInfo = View.GONE;
        }
        notifyChange();
    }

    /**
     * Returns a View visibility code despite the "is" prefix.
     */
    public int isShowQueueInfo() {
        return showQueueInfo;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public String getQueueWaitTime() {
        return queueWaitTime;
    }
}
