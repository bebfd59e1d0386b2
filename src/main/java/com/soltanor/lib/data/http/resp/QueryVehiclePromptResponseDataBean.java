/*
 * Holds a single prompt message string for a vehicle prompt query result, with a getter and
 * setter.
 */
package com.soltanor.lib.data.http.resp;

public class QueryVehiclePromptResponseDataBean {
    private String promptMsg;

    public String getPromptMsg() {
        return promptMsg;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }
}
