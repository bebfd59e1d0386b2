package com.soltanor.lib.data.mqtt;

/**
 * A message's pid and its business data text, as PreHandler.unpack reads them.
 */
public class BusinessData {

    private int pid;
    private String businessData;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getBusinessData() {
        return businessData;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }
}
