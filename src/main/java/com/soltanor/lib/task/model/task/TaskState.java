/*
 * Integer task status codes that are compared and sent in reports; the values are not contiguous.
 * STARTED_ASSIST (300) is kept apart from STARTED (3) so that onReceiveTaskData can keep an assist
 * start.
 */
package com.soltanor.lib.task.model.task;

public class TaskState {

    //默认。没有执行中的任务
    public final static int DEFAULT = 0;
    //已装载
    public final static int LOADED = 2;
    //已开始
    public static final int STARTED = 3;
    //到达出渣点
    public final static int NEAR_END = 6;
    //到达指定地点
    public final static int ARRIVE_END = 7;
    //已结束
    public final static int FINISHED = 8;

    //协助的“已开始”
    public final static int STARTED_ASSIST = 300;

    /// 关锁异常
    public final static int EXIT_LOCK_EXCEPTION = 97;
    public static final int EXIT_LOCK = 12; //关锁中
    public static final int ARRIVE_LOCK = 13; //到达装渣点
    public static final int ENTRY_LOCK = 14; //进场电子锁开中
    public static final int NEAR_LOCK = 4;
}
