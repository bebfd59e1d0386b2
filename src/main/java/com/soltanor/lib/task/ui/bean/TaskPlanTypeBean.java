/*
 * Pairs a plan type string with an optional hint message. The one-argument constructor leaves the
 * hint null, so callers must handle a missing hint, and both fields stay mutable through setters.
 */
package com.soltanor.lib.task.ui.bean;

public class TaskPlanTypeBean {

    private String planType;
    private String hintMessage;

    public TaskPlanTypeBean(String planType) {
        this.planType = planType;
    }

    public TaskPlanTypeBean(String planType, String hintMessage) {
        this.planType = planType;
        this.hintMessage = hintMessage;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }
}
