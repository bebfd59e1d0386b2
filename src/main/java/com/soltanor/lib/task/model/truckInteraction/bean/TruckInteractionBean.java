/*
 * Serializable carrier for one truck interaction request: fleet sub-package id, machine type and
 * number, the host and port that results go to, command and sub-command codes, distance, task ids,
 * request time and gate type. Each field has a plain getter and setter with no checks, so any
 * value, including a null string, is stored as given.
 */
package com.soltanor.lib.task.model.truckInteraction.bean;

import java.io.Serializable;

/**
 * Numeric fields that are never set stay 0; for bootType that is the value its field comment lists
 * as unknown.
 */
public class TruckInteractionBean implements Serializable {
    /**
     * 子包车队ID
     */
    private int pid;
    /**
     * 机械类型
     */
    private String machType;
    /**
     * 机械编号
     */
    private String machNo;
    /**
     * 结果目标IP
     */
    private String resultHost;
    /**
     * 结果目标port
     */
    private String resultPort;

    /**
     * 请求操作命令
     */
    private int sotTruckCmd;
    /**
     * 请求操作子命令
     */
    private int sotTruckCmdIdx;
    /**
     * 距离
     */
    private String sotTruckDist;
    /**
     * 任务id
     */
    private String taskId;
    /**
     * 码头任务id
     */
    private String tosTaskId;
    /**
     * 请求时间
     */
    private String sotReqTm;
    /**
     * 桥门类型
     * 0:未知
     * 1:出闸
     * 2:进闸
     */
    private int bootType;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getMachType() {
        return machType;
    }

    public void setMachType(String machType) {
        this.machType = machType;
    }

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String machNo) {
        this.machNo = machNo;
    }

    public String getResultHost() {
        return resultHost;
    }

    public void setResultHost(String resultHost) {
        this.resultHost = resultHost;
    }

    /**
     * The port is kept as text, so a caller that needs a number must parse it and handle bad input
     * itself.
     */
    public String getResultPort() {
        return resultPort;
    }

    public void setResultPort(String resultPort) {
        this.resultPort = resultPort;
    }

    /**
     * Command and sub-command are raw integer codes; no range or pairing between them is checked
     * here.
     */
    public int getSotTruckCmd() {
        return sotTruckCmd;
    }

    public void setSotTruckCmd(int sotTruckCmd) {
        this.sotTruckCmd = sotTruckCmd;
    }

    public int getSotTruckCmdIdx() {
        return sotTruckCmdIdx;
    }

    public void setSotTruckCmdIdx(int sotTruckCmdIdx) {
        this.sotTruckCmdIdx = sotTruckCmdIdx;
    }

    /**
     * Distance is also held as text, with no unit or format enforced by this class.
     */
    public String getSotTruckDist() {
        return sotTruckDist;
    }

    public void setSotTruckDist(String sotTruckDist) {
        this.sotTruckDist = sotTruckDist;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTosTaskId() {
        return tosTaskId;
    }

    public void setTosTaskId(String tosTaskId) {
        this.tosTaskId = tosTaskId;
    }

    /**
     * The request time is an unparsed string, so comparing or ordering times needs conversion
     * outside this bean.
     */
    public String getSotReqTm() {
        return sotReqTm;
    }

    public void setSotReqTm(String sotReqTm) {
        this.sotReqTm = sotReqTm;
    }

    public int getBootType() {
        return bootType;
    }

    public void setBootType(int bootType) {
        this.bootType = bootType;
    }

    /**
     * Builds a one-line debug form: string fields are wrapped in single quotes and a null string
     * prints as null inside them, while int fields print bare, e.g. pid=3, machNo='null'.
     */
    @Override
    public String toString() {
        return "TruckInteractionBean{" +
                "pid=" + pid +
                ", machType='" + machType + '\'' +
                ", machNo='" + machNo + '\'' +
                ", resultHost='" + resultHost + '\'' +
                ", resultPort='" + resultPort + '\'' +
                ", sotTruckCmd=" + sotTruckCmd +
                ", sotTruckCmdIdx=" + sotTruckCmdIdx +
                ", sotTruckDist='" + sotTruckDist + '\'' +
                ", taskId='" + taskId + '\'' +
                ", tosTaskId='" + tosTaskId + '\'' +
                ", sotReqTm='" + sotReqTm + '\'' +
                ", bootType=" + bootType +
                '}';
    }
}
