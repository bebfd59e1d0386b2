/*
 * Response whose resultData is a list of TaskEntity records, in the JSON shape shown in the class
 * comment, on top of BaseResp's envelope fields.
 */
package com.soltanor.lib.data.http.resp;

import com.google.gson.Gson;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.base.BaseResp;

import java.util.List;

/**
 * {
 * "resultCode": "",
 * "resultData": [
 * TaskEntity
 * ],
 * "resultMsg": "",
 * "resultTimestamp": ""
 * }
 */
public class GetTaskResp extends BaseResp {
    /**
     * Null until set, not an empty list.
     */
    private List<TaskEntity> resultData;

    public List<TaskEntity> getResultData() {
        return resultData;
    }

    public void setResultData(List<TaskEntity> resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        // Serializes the whole object with a new Gson instance, so it includes the task list and
        // inherited fields such as requestUrl; Gson skips null fields by default.
        return new Gson().toJson(GetTaskResp.this);
    }
}
