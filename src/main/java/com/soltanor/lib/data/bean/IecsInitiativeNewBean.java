/*
 * Mutable bean with getters and setters for one machine message: its pid, machine number and type,
 * the host and port for a result, a message type and content, and a time.
 */
package com.soltanor.lib.data.bean;

public class IecsInitiativeNewBean {
    /**
     * Primitive int, so an unset pid reads as 0 rather than null.
     */
    private int pid;
    private String machNo;
    private String machType;
    private String resultHost;
    /**
     * Port is kept as text; nothing here checks that it is numeric.
     */
    private String resultPort;
    /**
     * Boxed Long, so it can be null when unset; unboxing getMsgType() into a long then throws
     * NullPointerException.
     */
    private Long msgType;
    private String msgContent;
    /**
     * Stored as given text; nothing here parses or checks its format.
     */
    private String curTime;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getMachNo() {
        return machNo;
    }

    public void setMachNo(String machNo) {
        this.machNo = machNo;
    }

    public String getMachType() {
        return machType;
    }

    public void setMachType(String machType) {
        this.machType = machType;
    }

    public String getResultHost() {
        return resultHost;
    }

    public void setResultHost(String resultHost) {
        this.resultHost = resultHost;
    }

    public String getResultPort() {
        return resultPort;
    }

    public void setResultPort(String resultPort) {
        this.resultPort = resultPort;
    }

    public Long getMsgType() {
        return msgType;
    }

    public void setMsgType(Long msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
