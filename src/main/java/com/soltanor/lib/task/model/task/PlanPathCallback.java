/*
 * Callback that packingPathPlan calls once the route becomes map data.
 */
package com.soltanor.lib.task.model.task;

public interface PlanPathCallback {
    //播报目标
    void speakTarget();
}
