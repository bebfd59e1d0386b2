/*
 * Serializable bean that pairs machine identity fields and a result host and port with a list of
 * fence entries. Serializing it also needs every FenceListBean in the list to be serializable.
 */
package com.soltanor.lib.data.bean.fence;

import java.io.Serializable;
import java.util.List;

public class ElectronicFenceBean implements Serializable {

    /**
     * Primitive int, so an unset pid reads as 0.
     */
    private int pid;
    private String machNo;
    private String machType;
    private String resultHost;
    /**
     * Port is kept as text; nothing here checks it is a number.
     */
    private String resultPort;
    private List<FenceListBean> fenceList;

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

    public List<FenceListBean> getFenceList() {
        return fenceList;
    }

    public void setFenceList(List<FenceListBean> fenceList) {
        // Stores the given list reference as is, so later changes to that list show through the
        // getter.
        this.fenceList = fenceList;
    }
}
