/*
 * Holds the task shown on a task-detail screen and a set of static data-binding adapters that turn
 * a TaskEntity into text or visibility on views. queryTask loads a task by id from TaskDatabase
 * and posts it to taskLiveData, and the adapters receive a TaskEntity that may be null. Several
 * adapters with a "2" or "3" suffix read the second entry of DatabaseManager.queryAllTasks()
 * instead of the bound task, so they hit the database on every binding. Adapters also read shared
 * singletons (TaskExecutor, AppCache, PermissionHelper), and showDestination writes ViewData's
 * trim-move text as a side effect. The placeholders for missing data vary between "", "--", "---"
 * and "- - -".
 */
package com.soltanor.lib.task.ui.fragment;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.soltanor.lib.base.BaseViewModel;
import com.soltanor.lib.base.utils.DTUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.data.bean.uwb.FollowingModelBean;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.model.task.TaskDatabase;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.utils.TaskUtils;
import com.soltanor.lib.task.ui.bean.ViewData;
import com.soltanor.lib.task.utils.PermissionHelper;

import java.util.Date;
import java.util.List;

public class TaskDetailMsgViewModel extends BaseViewModel {

    /**
     * In this class it is written only by queryTask, through postValue, so the value reaches
     * observers on the main thread after the call returns.
     */
    protected MutableLiveData<TaskEntity> taskLiveData = new MutableLiveData<>();

    public TaskDetailMsgViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When the lookup returns null nothing is posted, so the previously loaded task stays in the
     * LiveData and observers are not notified.
     */
    protected void queryTask(String taskId) {
        TaskEntity taskEntity = TaskDatabase.queryTask(taskId);
        if (taskEntity != null) {
            taskLiveData.postValue(taskEntity);
        }
    }


    /**
     * GONE rather than INVISIBLE, so the whole info block gives up its space while no task is
     * bound.
     */
    @BindingAdapter("showTaskInfo")
    public static void showTaskInfo(LinearLayout ll, TaskEntity task) {
        if (task != null) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
    }


    /**
     * The current task from TaskExecutor takes priority over the status code: a task with status 9
     * that is also the current task shows the executing label, not the finished one. Otherwise a
     * status of 8 or more counts as finished and anything lower as unfinished. A null task leaves
     * the text unchanged.
     */
    @BindingAdapter("showTaskState")
    public static void showTaskState(TextView tv, TaskEntity task) {
        if (task != null) {
            TaskEntity currTask = TaskExecutor.getInstance().getCurrTask();
            // Task ids are compared ignoring case, so "ab1" and "AB1" count as the same task.
            if (currTask != null && currTask.getTaskId().equalsIgnoreCase(task.getTaskId())) {
                tv.setText("正在执行");
            }  else if (task.getTaskStatus() >= 8){
                tv.setText("已完成");
            }
            else{
                tv.setText("未完成");
            }
        }
    }

    @BindingAdapter("showTaskType")
    public static void showTaskType(TextView tv, TaskEntity task) {
        if (task != null) {
            tv.setText(TaskUtils.getTaskType(task));
        }
    }

    /**
     * Shows the type of the second stored task. The bound task only gates whether anything
     * happens, and with fewer than two stored tasks the text is left as it was.
     */
    @BindingAdapter("showTaskType2")
    public static void showTaskType2(TextView tv, TaskEntity task) {
        if (task != null) {
            List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
            if (taskEntityList != null && taskEntityList.size() >= 2) {
                tv.setText(TaskUtils.getTaskType(taskEntityList.get(1)));
            }
        }
    }

    /**
     * A container number that StringUtils.isEmpty treats as empty is shown as the empty string.
     */
    @BindingAdapter("containerNo")
    public static void showContainerNo(TextView tv, TaskEntity task) {
        if (task != null) {
            String containerNo = task.getContainerNo();
            tv.setText(StringUtils.isEmpty(containerNo) ? "" : containerNo);
        }
    }

    /**
     * Both this adapter and the bay adapter below take the task's first yard location and pass it
     * through TaskUtils: this one shows the location part, the next one the bay part.
     */
    @BindingAdapter("ylocation")
    public static void showForepartBoxLocation(TextView tv, TaskEntity task) {
        if (task != null) {
            String yLocation = TaskUtils.getYLocation(task.getOisYlocation());
            tv.setText(yLocation);
        }
    }

    @BindingAdapter("ybay")
    public static void showForepartBoxBay(TextView tv, TaskEntity task) {
        if (task != null) {
            String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
            tv.setText(yLocationBay);
        }
    }

    /**
     * Only operation codes "02" and "16" show the second yard location. Any other code leaves the
     * view's previous text in place instead of clearing it.
     */
    @BindingAdapter("ylocationCY2")
    public static void showPosteriorBoxLocation(TextView tv, TaskEntity task) {
        if (task != null) {
            String operationCode = task.getOperationCode();
            switch (operationCode) {
                case "02":
                case "16":
                    String yLocation = TaskUtils.getYLocation(task.getOisYlocation2());
                    tv.setText(yLocation);
                    break;
                default:
                    break;
            }
        }
    }

    @BindingAdapter("ybayCY2")
    public static void showPosteriorBoxBay(TextView tv, TaskEntity task) {
        if (task != null) {
            String operationCode = task.getOperationCode();
            // Shares the operation-code rule of the method above, but shows the bay of the second
            // location rather than its yard location.
            switch (operationCode) {
                case "02":
                case "16":
                    String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                    tv.setText(yLocationBay);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the TaskUtils.getYLocation overload that takes the whole task rather than a single
     * location field, under the same "02"/"16" rule as the adapters above.
     */
    @BindingAdapter("containerPos")
    public static void showContainerPos(TextView tv, TaskEntity task) {
        if (task != null) {
            String operationCode = task.getOperationCode();
            switch (operationCode) {
                case "02":
                case "16":
                    String yloc = TaskUtils.getYLocation(task);
                    tv.setText(yloc);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Falls back to the empty string both for a null task and for a target position that
     * StringUtils.isEmpty treats as empty, so a missing value clears any earlier text.
     */
    @BindingAdapter("targetPos")
    public static void showTargetPos(TextView tv, TaskEntity task) {
        String targetPos = "";
        if (task != null) {
            targetPos = task.getTargetPosition();
            if (StringUtils.isEmpty(targetPos)) {
                targetPos = "";
            }
        }
        tv.setText(targetPos);
    }

    /**
     * Ignores the task and always clears the text.
     */
    @BindingAdapter("workLane")
    public static void showWorkLane(TextView tv, TaskEntity task) {
        tv.setText("");
    }

    /**
     * Same fallback pattern as the target position: a null task or an empty size shows the empty
     * string. The type and weight adapters below follow it too.
     */
    @BindingAdapter("containerSize")
    public static void showContainerSize(TextView tv, TaskEntity task) {
        String containerSize = "";
        if (task != null) {
            containerSize = task.getContainerSize();
            if (StringUtils.isEmpty(containerSize)) {
                containerSize = "";
            }
        }
        tv.setText(containerSize);
    }

    @BindingAdapter("containerType")
    public static void showContainerType(TextView tv, TaskEntity task) {
        String containerType = "";
        if (task != null) {
            containerType = task.getContainerType();
            if (StringUtils.isEmpty(containerType)) {
                containerType = "";
            }
        }
        tv.setText(containerType);
    }

    @BindingAdapter("containerWeight")
    public static void showContainerWeight(TextView tv, TaskEntity task) {
        String containerWeight = "";
        if (task != null ) {
            containerWeight = task.getContainerWeight();
            if (StringUtils.isEmpty(containerWeight)) {
                containerWeight = "";
            }
        }
        tv.setText(containerWeight);
    }

    /**
     * The create time is read as epoch milliseconds and formatted as year-month-day
     * hour:minute:second. A value of 0 is not treated as missing and is formatted like any other;
     * only an empty formatted result falls back to the empty string.
     */
    @BindingAdapter("receiveTime")
    public static void showReceiveTime(TextView tv, TaskEntity task) {
        String createTime = "";
        if (task != null) {
            long create = task.getCreateTime();
            String createTimeValue = DTUtils.formatDate(new Date(create), "yyyy-MM-dd HH:mm:ss");
            if (!StringUtils.isEmpty(createTimeValue)) {
                createTime = createTimeValue;
            }
        }
        tv.setText(createTime);
    }

    /**
     * The container space code picks the label prefix: "1" front small box, "2" rear small box,
     * "3" large box, and anything else, including null, the plain box-number prefix. For example,
     * space "2" with number X gives the rear-small prefix followed by X. A null task shows the
     * generic box-info header.
     */
    @BindingAdapter("boxTypeMsg")
    public static void showBoxTypeMsg(TextView tv, TaskEntity task) {
        String boxName = "箱信息:";
        if (task != null) {
            String containerSpace = task.getContainerSpace();
            // Writing the literal first keeps the comparison from throwing when the space code is
            // null.
            if ("1".equals(containerSpace)) {
                boxName = "前小箱号：" + task.getContainerNo();
            } else if ("2".equals(containerSpace)) {
                boxName = "后小箱号：" + task.getContainerNo();
            } else if ("3".equals(containerSpace)) {
                boxName = "大箱号：" + task.getContainerNo();
            }else{
                boxName = "箱号：" + task.getContainerNo();
            }
        }
        tv.setText(boxName);
    }

    /**
     * "--" appears only for a null task; a bound task's container number is passed through as it
     * is.
     */
    @BindingAdapter("boxNumberMsg")
    public static void showBoxNumberMsg(TextView tv, TaskEntity task) {
        String containerNo = "--";
        if (task != null) {
            containerNo = task.getContainerNo();
        }
        tv.setText(containerNo);
    }

    /**
     * The number comes from the second stored task, not the bound task, and "--" is shown when
     * fewer than two tasks are stored.
     */
    @BindingAdapter("boxNumberMsg2")
    public static void showBoxNumberMsg2(TextView tv, TaskEntity task) {
        String containerNo = "--";
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            TaskEntity taskEntity =  taskEntityList.get(1);
            containerNo = taskEntity.getContainerNo();
        }
        tv.setText(containerNo);
    }

    /**
     * Shows the second stored task's container type, or "---" when fewer than two tasks are
     * stored.
     */
    @BindingAdapter("boxType2")
    public static void showBoxType2(TextView tv, TaskEntity task) {

        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            tv.setText(taskEntityList.get(1).getContainerType());
        }else{
            tv.setText("---");
        }
    }
    /**
     * Shows the second-container type field of the second stored task, with the same "---"
     * fallback.
     */
    @BindingAdapter("getSecondBoxType2")
    public static void getSecondBoxType2(TextView tv, TaskEntity task){
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            tv.setText(taskEntityList.get(1).getOisContainerType2());
        }else{
            tv.setText("---");
        }
    }
    /**
     * Same prefix mapping as showBoxTypeMsg, but keyed on the second-container space code and
     * followed by the second container number.
     */
    @BindingAdapter("secondContainerNo")
    public static void showSecondContainerNo(TextView tv, TaskEntity task) {
        String boxName = "箱信息:";
        if (task != null) {
            String containerSpace = task.getOisContainerSpace2();
            if ("1".equals(containerSpace)) {
                boxName = "前小箱号：" + task.getOisCntrNo2();
            } else if ("2".equals(containerSpace)) {
                boxName = "后小箱号：" + task.getOisCntrNo2();
            } else if ("3".equals(containerSpace)) {
                boxName = "大箱号：" + task.getOisCntrNo2();
            }else{
                boxName = "箱号：" + task.getOisCntrNo2();
            }
        }
        tv.setText(boxName);
    }

    @BindingAdapter("secondContainerBoxNo")
    public static void showSecondContainerBoxNo(TextView tv, TaskEntity task) {
        String containerNo = "--";
        if (task != null) {
            containerNo = task.getOisCntrNo2();
        }
        tv.setText(containerNo);
    }

    /**
     * Second container number of the second stored task, or "--" when fewer than two are stored.
     */
    @BindingAdapter("secondContainerBoxNo2")
    public static void showSecondContainerBoxNo2(TextView tv, TaskEntity task) {
        String containerNo = "--";
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            TaskEntity taskEntity =  taskEntityList.get(1);
            containerNo = taskEntity.getOisCntrNo2();
        }
        tv.setText(containerNo);
    }


    /**
     * Joins the task type and the id, so type T and id 42 give "T(42)"; a null task shows "--".
     */
    @BindingAdapter("taskTypeTaskId")
    public static void showTaskTypeTaskId(TextView tv, TaskEntity task) {
        String value = "--";
        if (task != null) {
            value = TaskUtils.getTaskType(task) + "(" + task.getTaskId() + ")";
        }
        tv.setText(value);
    }

    /**
     * For a two-container task, a container sequence of "1" (ignoring case) shows the first
     * location's bay. Any other sequence goes to showPosteriorBoxBay, which writes only for
     * operation codes "02" and "16" and otherwise leaves the text unchanged. A single-container
     * task always shows the first location's bay.
     */
    @BindingAdapter("ybayInfo")
    public static void showTaskInfoYLocation(TextView tv, TaskEntity task) {
        if(task != null){
            // 双箱任务
            if(TaskUtils.isTwoContainerTask(task)) {
                if("1".equalsIgnoreCase(task.getOisCntrSeq())){
                    showForepartBoxBay(tv,task);
                }else {
                    showPosteriorBoxBay(tv,task);
                }
                // 非双箱任务
            }else {
                showForepartBoxBay(tv,task);
            }
        }
    }

    /**
     * Decision tree for the first location's bay. A task that is not first in sequence always
     * shows the bay. A first-in-sequence task shows it unconditionally only when it is the second
     * container of a two-container task. In the other cases the bay appears only when
     * TaskExecutor.isHintYLocation allows it and "--" otherwise. A null task shows "- - -".
     */
    @BindingAdapter("firstBoxYLocation")
    public static void showFirstBoxYLocation(TextView tv, TaskEntity task) {
        if (task != null) {
            if (TaskUtils.isFirstSeq(task)) {
                if (TaskUtils.isTwoContainerTask(task)) {
                    if (TaskUtils.isFirstContainer(task)) {
                        if (TaskExecutor.getInstance().isHintYLocation(task)) {
                            String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                            tv.setText(yLocationBay);
                        } else {
                            tv.setText("--");
                        }
                    } else {
                        String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                        tv.setText(yLocationBay);
                    }
                } else {
                    if (TaskExecutor.getInstance().isHintYLocation(task)) {
                        String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                        tv.setText(yLocationBay);
                    } else {
                        tv.setText("--");
                    }
                }
            } else {
                String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                tv.setText(yLocationBay);
            }
        } else {
            tv.setText("- - -");
        }
    }

    /**
     * Applies the same tree as showFirstBoxYLocation to the second stored task. The bound task is
     * not consulted, and fewer than two stored tasks give "- - -".
     */
    @BindingAdapter("firstBoxYLocation2")
    public static void showFirstBoxYLocation2(TextView tv, TaskEntity task) {
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            TaskEntity task2 = taskEntityList.get(1);
        if (TaskUtils.isFirstSeq(task2)) {
                if (TaskUtils.isTwoContainerTask(task2)) {
                    if (TaskUtils.isFirstContainer(task2)) {
                        if (TaskExecutor.getInstance().isHintYLocation(task2)) {
                            String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation());
                            tv.setText(yLocationBay);
                        } else {
                            tv.setText("--");
                        }
                    } else {
                        String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation());
                        tv.setText(yLocationBay);
                    }
                } else {
                    if (TaskExecutor.getInstance().isHintYLocation(task2)) {
                        String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation());
                        tv.setText(yLocationBay);
                    } else {
                        tv.setText("--");
                    }
                }
            } else {
                String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation());
                tv.setText(yLocationBay);
            }
        } else {
            tv.setText("- - -");
        }
    }

    /**
     * 定位已开启时隐藏请求权限按钮，否则显示
     * @param tv
     * @param task
     */
    @BindingAdapter("showOrHideRequestPermissionBtn")
    public static void showOrHideRequestPermissionBtn(TextView tv, TaskEntity task){
        boolean openRequestLocation = PermissionHelper.locationIsOpen();
        if(openRequestLocation){
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The target position is shown only for a first-in-sequence task that is either
     * single-container or the first container of a two-container task. Every other case, including
     * a null task, shows "- - -".
     */
    @BindingAdapter("firstBoxTargetPosition")
    public static void showFirstBoxTargetPosition(TextView tv, TaskEntity task) {
        if (task != null) {
            if (TaskUtils.isFirstSeq(task)) {
                if (TaskUtils.isTwoContainerTask(task)) {
                    if (TaskUtils.isFirstContainer(task)) {
                        tv.setText(task.getTargetPosition());
                    } else {
                        tv.setText("- - -");
                    }
                } else {
                    tv.setText(task.getTargetPosition());
                }
            } else {
                tv.setText("- - -");
            }
        } else {
            tv.setText("- - -");
        }
    }

    /**
     * Tree for the second location's bay. Not first in sequence: always shown. First in sequence
     * but single-container: "- - -". First container of a pair: both the hint and
     * TaskUtils.isSameBoxAreaPosition must hold. Second container of a pair: either one suffices.
     * For example, a second container with the hint false but the same area true still shows the
     * bay.
     */
    @BindingAdapter("secondBoxYLocation")
    public static void showSecondBoxYLocation(TextView tv, TaskEntity task) {
        if (task != null) {
            if (TaskUtils.isFirstSeq(task)) {
                if (TaskUtils.isTwoContainerTask(task)) {
                    if (TaskUtils.isFirstContainer(task)) {
                        if (TaskExecutor.getInstance().isHintYLocation(task)) {
                            if (TaskUtils.isSameBoxAreaPosition(task)) {
                                String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                                tv.setText(yLocationBay);
                            } else {
                                tv.setText("--");
                            }
                        } else {
                            tv.setText("--");
                        }
                    } else {
                        if (TaskExecutor.getInstance().isHintYLocation(task)) {
                            String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                            tv.setText(yLocationBay);
                        } else {
                            if (TaskUtils.isSameBoxAreaPosition(task)) {
                                String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                                tv.setText(yLocationBay);
                            } else {
                                tv.setText("--");
                            }
                        }
                    }
                } else {
                    tv.setText("- - -");
                }
            } else {
                String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                tv.setText(yLocationBay);
            }
        } else {
            tv.setText("- - -");
        }
    }

    /**
     * Same tree as showSecondBoxYLocation, evaluated on the second stored task, with "- - -" when
     * fewer than two are stored.
     */
    @BindingAdapter("secondBoxYLocation2")
    public static void showSecondBoxYLocation2(TextView tv, TaskEntity task) {
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            TaskEntity task2 = taskEntityList.get(1);
        if (TaskUtils.isFirstSeq(task2)) {
                if (TaskUtils.isTwoContainerTask(task2)) {
                    if (TaskUtils.isFirstContainer(task2)) {
                        if (TaskExecutor.getInstance().isHintYLocation(task2)) {
                            if (TaskUtils.isSameBoxAreaPosition(task2)) {
                                String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation2());
                                tv.setText(yLocationBay);
                            } else {
                                tv.setText("--");
                            }
                        } else {
                            tv.setText("--");
                        }
                    } else {
                        if (TaskExecutor.getInstance().isHintYLocation(task2)) {
                            String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation2());
                            tv.setText(yLocationBay);
                        } else {
                            if (TaskUtils.isSameBoxAreaPosition(task2)) {
                                String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation2());
                                tv.setText(yLocationBay);
                            } else {
                                tv.setText("--");
                            }
                        }
                    }
                } else {
                    tv.setText("- - -");
                }
            } else {
                String yLocationBay = TaskUtils.getYLocationBay(task2.getOisYlocation2());
                tv.setText(yLocationBay);
            }
        } else {
            tv.setText("- - -");
        }
    }

    /**
     * Mirrors showFirstBoxTargetPosition for a pair: the first container gets "- - -" here and the
     * second container gets the target. A single-container first-in-sequence task shows its target
     * in both the first-box and second-box fields.
     */
    @BindingAdapter("secondBoxTargetPosition")
    public static void showSecondBoxTargetPosition(TextView tv, TaskEntity task) {
        if (task != null) {
            if (TaskUtils.isFirstSeq(task)) {
                if (TaskUtils.isTwoContainerTask(task)) {
                    if (TaskUtils.isFirstContainer(task)) {
                        tv.setText("- - -");
                    } else {
                        tv.setText(task.getTargetPosition());
                    }
                } else {
                    tv.setText(task.getTargetPosition());
                }
            } else {
                tv.setText("- - -");
            }
        } else {
            tv.setText("- - -");
        }
    }

    /**
     * Maps space codes "1", "2" and "3" to the front-small, rear-small and large labels; any other
     * code or a null task shows "--".
     */
    @BindingAdapter("firstBoxType")
    public static void showFirstBoxType(TextView tv, TaskEntity task) {
        String boxName = "--";
        if (task != null) {
            String containerSpace = task.getContainerSpace();
            if ("1".equals(containerSpace)) {
                boxName = "前小箱";
            } else if ("2".equals(containerSpace)) {
                boxName = "后小箱";
            } else if ("3".equals(containerSpace)) {
                boxName = "大箱";
            }
        }
        tv.setText(boxName);
    }
    /**
     * Same mapping applied to the second stored task's space code.
     */
    @BindingAdapter("firstBoxType2")
    public static void showFirstBoxType2(TextView tv, TaskEntity task) {
        String boxName = "--";
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            TaskEntity taskEntity =  taskEntityList.get(1);
            String containerSpace = taskEntity.getContainerSpace();
            if ("1".equals(containerSpace)) {
                boxName = "前小箱";
            } else if ("2".equals(containerSpace)) {
                boxName = "后小箱";
            } else if ("3".equals(containerSpace)) {
                boxName = "大箱";
            }
        }
        tv.setText(boxName);
    }

    /**
     * Weight of the second stored task; with fewer than two stored tasks the text is left
     * unchanged, with no placeholder.
     */
    @BindingAdapter("containerWeight2")
    public static void showBoxWeight2(TextView tv, TaskEntity task){
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            tv.setText(taskEntityList.get(1).getContainerWeight());
        }
    }

    /**
     * Second-container weight of the second stored task, under the same no-placeholder rule.
     */
    @BindingAdapter("containerWeight3")
    public static void showSecondBoxWeight2(TextView tv, TaskEntity task){
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            tv.setText(taskEntityList.get(1).getOisContainerWeight2());
        }
    }


    /**
     * Maps the second-container space code the same way as showFirstBoxType, with "--" for other
     * codes or a null task.
     */
    @BindingAdapter("secondBoxType")
    public static void showSecondBoxType(TextView tv, TaskEntity task) {
        String boxName = "--";
        if (task != null) {
            String containerSpace = task.getOisContainerSpace2();
            if ("1".equals(containerSpace)) {
                boxName = "前小箱";
            } else if ("2".equals(containerSpace)) {
                boxName = "后小箱";
            } else if ("3".equals(containerSpace)) {
                boxName = "大箱号";
            }
        }
        tv.setText(boxName);
    }

    /**
     * Same mapping applied to the second stored task's second-container space code.
     */
    @BindingAdapter("secondBoxType2")
    public static void showSecondBoxType2(TextView tv, TaskEntity task) {
        String boxName = "--";
        List<TaskEntity> taskEntityList =  DatabaseManager.queryAllTasks();
        if (taskEntityList != null && taskEntityList.size() >= 2) {
            TaskEntity taskEntity =  taskEntityList.get(1);
            String containerSpace = taskEntity.getOisContainerSpace2();
            if ("1".equals(containerSpace)) {
                boxName = "前小箱";
            } else if ("2".equals(containerSpace)) {
                boxName = "后小箱";
            } else if ("3".equals(containerSpace)) {
                boxName = "大箱号";
            }
        }
        tv.setText(boxName);
    }

    /**
     * Only ever makes the view visible. For a wait of 5 it shows "5" followed by the minutes
     * suffix. With a wait of zero or less, a task not first in sequence, or a null task, the view
     * keeps whatever visibility and text it already had, so its initial state comes from the
     * layout.
     */
    @BindingAdapter("showAwaitTime")
    public static void showAwaitTime(TextView tv, TaskEntity task) {
        if (task != null) {
            if (TaskUtils.isFirstSeq(task)) {
                long awaitTime = task.getAwaitTime();
                if (awaitTime > 0) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(awaitTime + "分钟");
                }
            }
        }
    }

    /**
     * For a two-container task both numbers are joined with a full-width comma, so A and B give
     * "A，B"; otherwise only the first number is shown.
     */
    @BindingAdapter("showBoxMsg")
    public static void showBoxMsg(TextView tv, TaskEntity task) {
        if (task == null) {
            tv.setText("--");
        } else {
            String boxNo;
            if (TaskUtils.isTwoContainerTask(task)) {
                boxNo = task.getContainerNo() + "，" + task.getOisCntrNo2();
            } else {
                boxNo = task.getContainerNo();
            }
            tv.setText(boxNo);
        }
    }

    /**
     * Most branches write the same text both to the view and to ViewData's trim-move logic, so the
     * two stay in step. The checks run in order: an exact COMPLETE_BOX_P plan, then
     * REAL_BOX_P/TJ_BOX_P plans with a matching following bean, then a general fallback. Each
     * earlier branch that handles the task returns so the fallback cannot overwrite it.
     */
    @BindingAdapter("destination")
    public static void showDestination(TextView tv, TaskEntity task) {
        if (task != null) {
            if (TaskUtils.isFirstSeq(task)) {
                // An exact, case-insensitive match, unlike the substring test below. The first
                // container goes to its first location's bay and any other container to the second
                // location's bay.
                if("COMPLETE_BOX_P".equalsIgnoreCase(task.getPlanType())){

                    if (TaskUtils.isFirstContainer(task)) {
                        String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                        tv.setText(yLocationBay);
                        ViewData.getInstance().setTrimMoveLogic("请前往：" + yLocationBay);
                    } else {
                        String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                        tv.setText(yLocationBay);
                        ViewData.getInstance().setTrimMoveLogic("请前往：" + yLocationBay);
                    }
                    return ;
                }
                // A substring test, so any plan type that contains either marker qualifies. The
                // null check comes first because contains on null would throw.
                if (task.getPlanType() != null && (task.getPlanType().contains("REAL_BOX_P") || task.getPlanType().contains("TJ_BOX_P"))) {
                    FollowingModelBean followingModelBean = AppCache.getFollowingModelBean();
                    // The cached bean must belong to this task (ids compared ignoring case);
                    // otherwise control falls through to the general fallback below.
                    if (followingModelBean != null && task.getTaskId().equalsIgnoreCase(followingModelBean.getTaskId())) {
                        // Path type 1 is the following mode: without a vehicle number the bay is
                        // shown, and with one the follow instruction may be shown instead.
                        if (1 == followingModelBean.getPathType()) {
                            if(StringUtils.isEmpty(followingModelBean.getVehicleNo())){
                                // 若没有前后车信息，则采用现在的landmark信息进行交互
                                if (TaskUtils.isFirstContainer(task)) {
                                    String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                                    tv.setText(yLocationBay);
                                    ViewData.getInstance().setTrimMoveLogic("请前往：" + yLocationBay);
                                } else {
                                    String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                                    tv.setText(yLocationBay);
                                    ViewData.getInstance().setTrimMoveLogic("请前往：" + yLocationBay);
                                }
                            }else{
                                // 剩余距离不大于20米时，不进行前车提醒
                               double remainDistance =   TaskExecutor.getInstance().getRemainDistance();
                               // Strictly greater than 20: a remaining distance of 35 shows the
                               // follow-vehicle message, while 20 or 12 falls through to the bay
                               // display below.
                               if(remainDistance > 20){
                                   String value = "请跟随" + followingModelBean.getVehicleNo() + "行驶，不要超车";
                                   tv.setText(value);
                                   ViewData.getInstance().setTrimMoveLogic(value);
                                   return;
                               }
                                if (TaskUtils.isFirstContainer(task)) {
                                    String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                                    tv.setText(yLocationBay);
                                    ViewData.getInstance().setTrimMoveLogic("请前往：" + yLocationBay);
                                } else {
                                    String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation2());
                                    tv.setText(yLocationBay);
                                    ViewData.getInstance().setTrimMoveLogic("请前往：" + yLocationBay);
                                }
                            }
                            // Ends path type 1 here so the general fallback cannot overwrite the
                            // text just set.
                            return;
                        } else if (followingModelBean.getPathType() == 0) {
                            String bayText = followingModelBean.getGoBayText();
                            if(!TextUtils.isEmpty(bayText)){
                                String value = "请前往" + bayText + "临时停车";
                                tv.setText(value);
                                ViewData.getInstance().setTrimMoveLogic(value);
                                return;
                            }
                            tv.setText("目的地下发失败，请联系客服13000000000");
                            ViewData.getInstance().setTrimMoveLogic("目的地下发失败，请联系客服13000000000");
                            return;
                        }
                        else if (2 == followingModelBean.getPathType()) {
                            if (TaskUtils.isFirstContainer(task)) {
                                String value = "请确认您在" + TaskUtils.getContainerArea(task.getOisYlocation()) + "，如不在请尽快驶离";
                                tv.setText(value);
                                ViewData.getInstance().setTrimMoveLogic(value);
                            } else {
                                String value = "请确认您在" + TaskUtils.getContainerArea(task.getOisYlocation2()) + "，如不在请尽快驶离";
                                tv.setText(value);
                                ViewData.getInstance().setTrimMoveLogic(value);
                            }
                            return;
                        }
                    }
                }

                // Fallback: a door or inner plan whose first box passes
                // TaskExecutor.isFirstBoxGreaterEightyFive goes to the first location's bay.
                // Everything else shows the target position.
                if (TaskExecutor.getInstance().planTypeIsBoxDoorOrInner(task) && TaskExecutor.getInstance().isFirstBoxGreaterEightyFive(task)) {
                    String yLocationBay = TaskUtils.getYLocationBay(task.getOisYlocation());
                    tv.setText(yLocationBay);
                    ViewData.getInstance().setTrimMoveLogic("请前往：" + yLocationBay);
                } else {
                    tv.setText(task.getTargetPosition());
                    // The view gets the target position while ViewData gets the task's target tip,
                    // so in this branch the two texts can differ.
                    ViewData.getInstance().setTrimMoveLogic(task.getTargetTip());
                }
            } else {
                // A task not first in sequence shows the fixed exit-gate label and leaves
                // ViewData's trim-move text untouched.
                tv.setText("出道口");
            }
        }
    }
}
